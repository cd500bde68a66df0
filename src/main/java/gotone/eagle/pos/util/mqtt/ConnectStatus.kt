/*
 * Three connection states: disconnected, connected, and an attempt still in progress.
 */
package gotone.eagle.pos.util.mqtt

enum class ConnectStatus {
    DISCONNECT, CONNECTED, CONNECTING
}
