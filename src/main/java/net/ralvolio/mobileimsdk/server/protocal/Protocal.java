package net.ralvolio.mobileimsdk.server.protocal;

/**
 * One packet of the UDP IM protocol.
 */
public class Protocal {
    /** Packet type. */
    public int type;
    /** Body, usually JSON text. */
    public String dataContent;
    public String from;
    public String to;
    /** Finger print (id) of the packet; acknowledgements refer to it. */
    public String fp;
    /** Whether the packet needs an acknowledgement. */
    public boolean QoS;
    /** Application-defined sub type. */
    public int typeu;

    @Override
    public String toString() {
        return "Protocal{type=" + type + ", from='" + from + "', to='" + to + "', fp='" + fp
                + "', QoS=" + QoS + ", typeu=" + typeu + ", dataContent='" + dataContent + "'}";
    }
}
