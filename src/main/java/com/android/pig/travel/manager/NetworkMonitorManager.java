/*
 * Tracks the network type across connectivity changes and passes transitions to registered
 * NetworkListeners. onNetworkChanged compares the resolver's type before and after a refresh, so
 * each call compares the previous known state with the new one. Connected updates also post
 * refresh messages through EventDispatcher. startMonitoring only notifies the login listener
 * registry.
 */
package com.android.pig.travel.manager;

import android.net.NetworkInfo;

import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.LoginListenerRegistry;
import com.android.pig.travel.monitor.NetworkListenerRegistry;
import com.android.pig.travel.monitor.callback.NetworkListener;
import com.android.pig.travel.net.NetworkType;
import com.android.pig.travel.net.NetworkTypeResolver;

/**
 * Singleton that turns connectivity broadcasts into calls on the registered NetworkListeners.
 */
public final class NetworkMonitorManager {
    
    private static volatile NetworkMonitorManager instance;
    private static Object LOCK = new Object();
    
    /**
     * Used only by startMonitoring; no listeners are added to it from this class.
     */
    private final LoginListenerRegistry connectionMonitor;
    private final NetworkListenerRegistry networkMonitor;
    
    private NetworkMonitorManager() {
        connectionMonitor = new LoginListenerRegistry();
        networkMonitor = new NetworkListenerRegistry();
    }
    
    public static NetworkMonitorManager getInstance() {
        if(instance == null) {
            synchronized (LOCK) {
                if(instance == null) {
                    instance = new NetworkMonitorManager();
                }
            }
        }
        
        return instance;
    }

    public final void addListener(NetworkListener listener) {
        networkMonitor.add(listener);
    }

    public final void removeListener(NetworkListener listener) {
        networkMonitor.remove(listener);
    }

    public final void startMonitoring() {
        connectionMonitor.notifyListeners();
    }
    
    public final void onNetworkChanged(NetworkInfo info) {
        // A null info is ignored entirely, so the resolver's cached type is not refreshed either.
        if (info != null) {
            // Read before refresh so the old type survives; the refresh must sit between the two
            // reads.
            int prev = NetworkTypeResolver.getType();
            NetworkTypeResolver.refresh();

            int curr = NetworkTypeResolver.getType();
            // NONE to a type calls notifyConnected(new). A type to NONE calls
            // notifyDisconnected(old). One connected type to another only reads the listener
            // references.
            if (prev != curr) {
                if (prev == NetworkType.NO_NETWORK) {
                    networkMonitor.notifyConnected(curr);
                } else if (curr == NetworkType.NO_NETWORK) {
                    networkMonitor.notifyDisconnected(prev);
                } else {
                    networkMonitor.readListeners();
                }
            }

            // Runs on every connected update, even when the type did not change.
            if (info.isConnected()) {
                EventDispatcher.getInstance().postRefreshMessages();
            }
        }
    }
}
