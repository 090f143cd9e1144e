package pNFBqYW_jewelhunter;

import java.util.Map;

/** A request with an id and its parameters. */
public class ParamsRequest extends model.RequestData {
    public int qvskvmh_jewelhunter;
    public Map<String, String> u9s2JqJ_jewelhunter;
    public String G35OWUR_jewelhunter;
}
