package model;

public class Message2 {
}
