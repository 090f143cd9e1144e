package packet;

import com.appsflyer.d5yFn3x_jewelhunter_2;

import java.nio.charset.StandardCharsets;

/** A protocol.Packet as the bytes of its JSON, for the socket's binary frames. */
public class Packet extends protocol.Packet {

    public byte[] toByteArray() {
        return d5yFn3x_jewelhunter_2.EltaLin().toJson(this).getBytes(StandardCharsets.UTF_8);
    }
}
