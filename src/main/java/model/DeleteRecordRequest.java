package model;

public class DeleteRecordRequest {
}
