package model;

public class Handle {
}
