/*
 * Wraps a Vector with bounds-checked access. Reads outside 0..size-1 return null, and out-of-range
 * set or remove-by-index calls do nothing. Other calls go straight to the Vector.
 */
package unnamed;

import java.util.Vector;

public final class ElementList {
    private Vector elements;

    public ElementList(String name) {
        this.elements = new Vector();
    }

    public ElementList() {
        this("");
    }

    // 添加元素到列表
    public final void addElement(Object element) {
        this.elements.addElement(element);
    }

    // 获取列表大小
    public final int size() {
        return this.elements == null ? 0 : this.elements.size();
    }

    // 获取指定索引的元素
    public final Object elementAt(int index) {
        // For index 3 on a two-element list, this returns null rather than throwing.
        return index >= 0 && index < this.elements.size() ? this.elements.elementAt(index) : null;
    }

    // 设置指定索引的元素
    public final void setElementAt(Object element, int index) {
        // An out-of-range index is ignored silently, so the caller cannot tell whether the set
        // took effect.
        if (index >= 0 && index < this.elements.size()) {
            this.elements.setElementAt(element, index);
        }

    }

    // 获取元素索引
    public final int indexOf(Object element) {
        return this.elements.indexOf(element);
    }

    // 删除指定索引的元素
    public final void removeElement(int index) {
        if (index >= 0 && index < this.elements.size()) {
            this.elements.removeElementAt(index);
        }

    }

    // 删除指定元素
    public final void removeElement(Object element) {
        // Only the first element equal to the argument is removed; nothing happens if none
        // matches.
        this.elements.removeElement(element);
    }

    // 删除所有元素
    public final void removeAllElements() {
        this.elements.removeAllElements();
    }

    // 在指定索引插入元素
    public final void insertElementAt(Object element, int index) {
        // There is no bounds check here: Vector throws ArrayIndexOutOfBoundsException for a
        // negative index or one above size.
        this.elements.insertElementAt(element, index);
    }

    // 判断列表是否为空
    public final boolean isEmpty() {
        return this.elements.isEmpty();
    }
}
