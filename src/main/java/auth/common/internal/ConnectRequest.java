package auth.common.internal;

/**
 * What a client asks of ServiceBroker.connect.
 */
public class ConnectRequest {
}
