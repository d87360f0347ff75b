package unnamed;

public interface RxConsumer<T> {
    void accept(T t) throws Exception;
}
