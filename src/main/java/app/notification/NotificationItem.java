/*
 * A plain mutable holder: every field is a public String with no checks, so any field may be null.
 */
package app.notification;

/**
 * One received notification as the app keeps it: its text, when it came (epoch milliseconds as
 * text), and what it opens (type, item id, link, tile type).
 */
public class NotificationItem {
    public String title;
    public String message;
    public String timestamp;
    public String type;
    public String id;
    public String url;
    public String tileType;
}
