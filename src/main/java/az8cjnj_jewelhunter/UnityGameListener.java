package az8cjnj_jewelhunter;

/** The game's listener the Unity activity hands the SDK: EllaTec.ErrorLogListener under the name the activity uses. */
public class UnityGameListener extends EllaTec.ErrorLogListener {
}
