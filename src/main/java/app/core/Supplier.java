package app.core;

/**
 * 提供单个对象
 * @param <T> 对象类型
 */
public interface Supplier<T> {
  /**
   * Each call may return a new or a shared instance, as the implementation decides.
   */
  T get();
}
