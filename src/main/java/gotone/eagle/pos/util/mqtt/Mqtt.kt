/*
 * Mutable holder for MQTT connection and topic settings, with nothing validated or defaulted here.
 */
package gotone.eagle.pos.util.mqtt

import java.net.URI

class Mqtt {

    /**
     * Every setting except subscriptions starts null, so readers must handle unset values.
     */
    var serverUri: URI? = null
    var connectionTimeout: Int? = null
    var keepAliveInterval: Int? = null
    var cleanSession: Boolean? = null
    var clientId: String? = null
    var qosLevel: Int? = null
    var username: String? = null
    var password: String? = null
    /**
     * Starts as a separate empty list for each instance and can be added to in place.
     */
    var subscriptions: MutableList<String> = arrayListOf()
    var downstreamParentTopic: String? = null
    var upstreamParentTopic: String? = null
    var upstreamMsgReceiptTopic: String? = null

    override fun toString(): String {
        return "Mqtt(serverUri=$serverUri, connectionTimeout=$connectionTimeout, keepAliveInterval=$keepAliveInterval, cleanSession=$cleanSession, clientId=$clientId, qosLevel=$qosLevel, username=$username, password=$password, subscriptions=$subscriptions, downstreamParentTopic=$downstreamParentTopic, upstreamParentTopic=$upstreamParentTopic, upstreamMsgReceiptTopic=$upstreamMsgReceiptTopic)"
    }

}
