package dalrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GzipUtilTest {

    @Test
    public void emptyPassesAndAHiddenCharsetFails() throws IOException {
        assertNull(GzipUtil.compress(null));
        assertEquals("", GzipUtil.decompress(""));
        // The charset name is a hidden string; as the decoder hands it back, no charset answers to it.
        assertThrows(IOException.class, () -> GzipUtil.compress("line one\nline two"));
    }
}
