package events;

/** Posted on the EventBus when the desk widget is clicked. */
public class WidgetClickEvent {
}
