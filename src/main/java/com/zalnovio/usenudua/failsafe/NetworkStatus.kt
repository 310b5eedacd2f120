/*
 * Connectivity states; ONLINE means a transport other than Wi-Fi, cellular or Ethernet.
 */
package com.zalnovio.usenudua.failsafe

/**
 * Network connectivity status
 */
enum class NetworkStatus {
    UNKNOWN,
    OFFLINE,
    ONLINE,
    WIFI,
    MOBILE,
    ETHERNET
}
