/*
 * Declares the operations for storing channels: add, update, remove, count, look up by id or
 * username, build one from a database cursor, and list ids with names as strings.
 */
package com.valtatro.dsbarcode.controller.sqlite.impl.i;

import android.database.Cursor;

import com.valtatro.dsbarcode.models.Channel;

public interface iChannel {

    void addChannel(Channel channel);

    Channel getChannel(String idchannel);

    Channel getChannel(Cursor cursor);

    int getChannelAll();

    int getChannelId(String userName);

    void updateChannel(Channel channel);

    void removeChannel(String idchannel);

    String[] getChannelIdUSerAndName();

}
