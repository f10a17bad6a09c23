package events;

/** An event that a source dispatches to its listeners. */
public class Event {
}
