package DorriTix;

/** The session tracker's context and handler: com.appsflyer.IGYHAOs_jewelhunter_2. */
public class dalvoMex_2 extends com.appsflyer.IGYHAOs_jewelhunter_2 {
}
