package model;

/**
 * One photo of the edited photo list, in its new order.
 */
public class PhotoSortItem {
    public long photoId;
    public int photoType;
    public boolean newFile;

    public PhotoSortItem() {
    }

    public PhotoSortItem(long photoId, int photoType, boolean newFile) {
        this.photoId = photoId;
        this.photoType = photoType;
        this.newFile = newFile;
    }
}
