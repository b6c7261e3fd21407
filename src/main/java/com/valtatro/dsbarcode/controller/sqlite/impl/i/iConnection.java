package com.valtatro.dsbarcode.controller.sqlite.impl.i;

import com.valtatro.dsbarcode.models.ConnectionLite;

import java.util.List;

public interface iConnection {

    //Add new connection
    void addConnection(ConnectionLite connection);
    void addConnectionWithName(ConnectionLite connection);
    void addConnectionWithoutName(ConnectionLite connection);

    //Get all connections
    List<ConnectionLite> getConnections();

    //Get selected connection
    ConnectionLite getConnection();
    /**
     * Separate from getConnection; neither takes a key, so which connection each returns is up to
     * the implementation.
     */
    ConnectionLite getConnectionOne();

    //Get all connections MS SERVER
    List<ConnectionLite> getConnectionsMS();

    //Get selected connection MS SERVER
    ConnectionLite getConnectionMS(String name);

    //Count all connections
    int getConnectionsCount();

    //updating connection
    void updateConnection(ConnectionLite connection);

    //deleting connection
    void removeConnectionById(ConnectionLite connection);
    /**
     * Takes no argument, unlike removeConnectionById.
     */
    void removeConnection();

    void days(int days, String updated, String created);

}
