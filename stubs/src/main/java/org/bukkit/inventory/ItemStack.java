// Stand-in for the Bukkit API: an item by its numeric type id; an empty hand is id 0.
package org.bukkit.inventory;

public class ItemStack {
    private int typeId;

    public ItemStack(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
