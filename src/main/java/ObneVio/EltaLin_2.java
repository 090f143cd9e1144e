package ObneVio;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class EltaLin_2 {
    public static final Charset ddPceCs_jewelhunter = StandardCharsets.UTF_8;
}
