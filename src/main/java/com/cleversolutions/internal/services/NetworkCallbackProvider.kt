/*
 * Tracks internet connectivity through system network callbacks and holds deferred actions until a
 * connection comes back. It wraps a ConnectivityStatus, registers itself for internet-capable
 * networks with callbacks delivered on the given handler, and recomputes the state on each
 * availability change. When the state turns connected, run is scheduled on a worker thread and
 * passes the queued actions to h4_2.f.
 */
package com.cleversolutions.internal.services

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import com.adcolony.sdk.h4_2
import com.cleversolutions.basement.ActionQueue
import com.cleversolutions.basement.ThreadHelper
import com.cleversolutions.internal.CASHandler

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal class NetworkCallbackProvider(
    application: Application?,
    handler: CASHandler
) : ConnectivityManager.NetworkCallback(), NetworkInfoProvider, Runnable {

    private val status = ConnectivityStatus(application)
    private val pendingActions = ActionQueue<Runnable>()
    /**
     * Initialised before the init block registers the callback, so it holds the state at
     * construction.
     */
    private var connected = status.isConnected()

    init {
        val manager = status.connectivityManager
        manager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            this,
            handler
        )
    }

    override fun isConnected(): Boolean = connected

    override fun getConnectionType(): Int = status.networkType

    override fun getConnectivityManager(): ConnectivityManager? = status.connectivityManager

    @WorkerThread
    override fun postDelayed(action: Runnable) {
        pendingActions.add(action)
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        status.isConnected().also {
            if (it != connected) {
                connected = it
                if (it) ThreadHelper.runOnWorker(this)
            }
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Losing one network need not mean offline, so the state is recomputed; a drop only
        // updates the flag, and only a change to connected schedules run.
        status.isConnected().also {
            if (it != connected) {
                connected = it
                if (it) ThreadHelper.runOnWorker(this)
            }
        }
    }

    override fun run() {
        h4_2.f(pendingActions)
    }

}
