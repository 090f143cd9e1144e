package SolmeMex;

/** The name its callers use for AppHelper. */
public class AdEnvironment extends AppHelper {
}
