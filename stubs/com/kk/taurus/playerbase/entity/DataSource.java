// Stand-in for com.kk.taurus.playerbase.entity.DataSource (PlayerBase player, not served): what to
// play, with the members the app reads.
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;

public class DataSource implements Serializable {

    private String data;
    private String title;

    public DataSource(String data) {
        this.data = data;
    }

    /**
     * The address of the media.
     */
    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }
}
