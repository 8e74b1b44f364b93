// Stand-in for a Play-services client internal (connect / disconnect with a reason), written from MediaTask's calls.
package a0;

public class m_2 {
    public m_2 b;
    public boolean connected;
    public String disconnectReason;

    /** Connects the client. */
    public void g() {
        connected = true;
    }

    /** Disconnects the client, keeping the reason. */
    public void b(String reason) {
        connected = false;
        disconnectReason = reason;
    }
}
