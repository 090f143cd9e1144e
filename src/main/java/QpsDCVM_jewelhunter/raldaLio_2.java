package QpsDCVM_jewelhunter;

/** A message from the server: its action name and its JSON payload. */
public class raldaLio_2 {
    public String oxVebYj_jewelhunter;
    public String LcMrFYY_jewelhunter;
}
