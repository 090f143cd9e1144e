package callback;

/** Hands the event reporter an event's data when it is sent. */
public interface EventCallback extends events_jewelhunter.EventData {
}
