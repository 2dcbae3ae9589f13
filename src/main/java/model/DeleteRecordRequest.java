package model;

import java.util.List;

/**
 * A call's rating (ServerApi.submitCallRating): the other party's string id, the stars (1 to 5, 0 when none
 * was picked), the ids of the tags picked from ServerApi.fetchRatingTags and the code the call ended with.
 */
public class DeleteRecordRequest {
    public String peerId;
    public int stars;
    public List<Integer> tagIds;
    public int code;
}
