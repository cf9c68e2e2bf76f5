/* Stand-in for EasyPhotos' picked photo (com.huantansheng.easyphotos.models.album.entity.Photo): the file path only. */
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
