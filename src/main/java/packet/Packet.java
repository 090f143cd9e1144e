package packet;

import com.appsflyer.JsonMapper;

import java.nio.charset.StandardCharsets;

/** A protocol.Packet as the bytes of its JSON, for the socket's binary frames. */
public class Packet extends protocol.Packet {

    public byte[] toByteArray() {
        return JsonMapper.gson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }
}
