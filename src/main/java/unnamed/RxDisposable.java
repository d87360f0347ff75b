package unnamed;

public interface RxDisposable {
    /** No result reaches the consumers after this. */
    void dispose();
}
