// Stand-in for the picker library's item interface (com.bigkoo.pickerview, not served by any
// registry): an item that gives the text a wheel shows for it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
