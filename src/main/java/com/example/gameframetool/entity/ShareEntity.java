/*
 * Holds a list of ShareImageEntity items, share_type and download_url. getImageInfo returns null
 * for a null or empty list, the sole item of a one-item list, and otherwise a uniformly random
 * item, so repeated calls may return different items.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareEntity implements Serializable {

    public ArrayList<ShareImageEntity> list;
    public int share_type;
    public String download_url;

    public String getDownload_url() {
        return download_url;
    }

    public ShareImageEntity getImageInfo() {
        if(list==null || list.isEmpty())return null;//可能没有

        else if(list.size()==1)return list.get(0);

        else {
            // 随机取一张
            int min = 0;
            int max = list.size();
            // Math.random lies in [0,1), so the index spans 0 to size-1; with 3 items, a draw of
            // 0.7 gives 2.1, which is truncated to 2.
            int index = (int) (Math.random() * (max - min) + min);
            return list.get(index);
        }
    }

    public ArrayList<ShareImageEntity> getList() {
        return list;
    }

    public int getShare_type() {
        return share_type;
    }


    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setList(ArrayList<ShareImageEntity> list) {
        this.list = list;
    }

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }
}
