/*
 * Broker picks its port when it is built. start configures the server with that port and returns
 * the same Broker. Because the port never changes, stop and a later start bring it back at the
 * same address, as a test that restarts it relies on.
 */
package gotone.eagle.pos

import io.moquette.BrokerConstants
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import java.net.ServerSocket
import java.util.Properties

/** An MQTT broker (Moquette) on a free loopback port, anonymous, without persistence. */
class Broker {
    /**
     * The port is taken from a socket opened on port 0 and closed at once, so the broker can bind
     * it afterwards.
     */
    val port = ServerSocket(0).use { it.localPort }
    private val server = Server()

    fun start() = apply {
        server.startServer(MemoryConfig(Properties().apply {
            setProperty(BrokerConstants.HOST_PROPERTY_NAME, "127.0.0.1")
            setProperty(BrokerConstants.PORT_PROPERTY_NAME, port.toString())
            setProperty(BrokerConstants.WEB_SOCKET_PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND)
            setProperty(BrokerConstants.ALLOW_ANONYMOUS_PROPERTY_NAME, "true")
            setProperty(BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false")
        }))
    }

    fun stop() = server.stopServer()
}
