/*
 * Immutable title and content of one push message; either is null when the bundle lacks that key.
 */
package unnamed;

public class PushMessage {
    private final String title;
    private final String content;

    public PushMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
