package app.picker;

/**
 *
 * 条目选择监听器
 *
 */
public interface OnItemSelectedListener {
    /**
     * 条目选中事件
     *
     * @param index 索引
     */
    void onItemSelected2(int index);
}
