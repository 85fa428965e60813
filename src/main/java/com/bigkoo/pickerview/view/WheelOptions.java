/*
 * Binds three WheelView columns found in the given view to nested item lists and keeps their
 * positions consistent. setPicker stores the three lists and gives each wheel the list at index 0
 * of its level. It hides each wheel whose list is null and builds two listeners. With linkage on,
 * a move of the first wheel swaps the second wheel's list and then runs the second wheel's
 * listener by hand, which swaps the third wheel's list. The style setters forward one value to all
 * three wheels. getCurrentItems and setCurrentItems use the stored lists to bound or reload
 * positions.
 */
package com.bigkoo.pickerview.view;

import android.graphics.Typeface;
import android.view.View;

import com.android.pig.travel.R;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

/**
 * Drives up to three wheels; with linkage on, moving an upper wheel reloads the lists below it.
 */
public final class WheelOptions<T> {
  private View view;
  private WheelView firstWheel;
  private WheelView secondWheel;
  private WheelView thirdWheel;
  private List<T> firstItems;
  private List<List<T>> secondItems;
  private List<List<List<T>>> thirdItems;
  /**
   * Only setPicker and setCurrentItems read this. When false, the wheels scroll independently and
   * the lower lists are never reloaded.
   */
  private boolean linkage;
  /**
   * Rebuilt on each setPicker call. As inner classes, both listeners read the fields when they
   * fire, so they see whatever lists setPicker stored last.
   */
  private com.bigkoo.pickerview.listener.OnItemSelectedListener firstWheelListener;
  private com.bigkoo.pickerview.listener.OnItemSelectedListener secondWheelListener;
  int textXOffset;
  int textYOffset;
  int textColorOut;
  private int textColorCenter;

  // 条目间距倍数
  float lineSpacingMultiplier = 1.6F;

  /**
   * linkage is unboxed on assignment, so a null Boolean throws here. Every later method calls all
   * three wheels without null checks, so view must contain all three ids.
   */
  public WheelOptions(View view, Boolean linkage) {
    super();
    this.linkage = linkage;
    this.view = view;
    firstWheel = view.findViewById(R.id.first_wheel);
    secondWheel = view.findViewById(R.id.second_wheel);
    thirdWheel = view.findViewById(R.id.third_wheel);
  }

  /**
   * options2Items.get(x) holds second-level items for first item x and options3Items.get(x).get(y)
   * third-level ones. A null list hides its wheel; non-null lists need an entry at index 0.
   */
  public final void setPicker(List<T> options1Items, List<List<T>> options2Items,
      List<List<List<T>>> options3Items) {
    // 选项1
    this.firstItems = options1Items;
    // 选项2
    this.secondItems = options2Items;
    // 选项3
    this.thirdItems = options3Items;
    // Passes 12 when one wheel shows, 8 for two, 4 for three.
    int len = 4;
    if (this.secondItems == null) {
      len = 12;
    } else if (this.thirdItems == null) {
      len = 8;
    }
    // len reaches only the first wheel's adapter; the lower wheels use the single-argument adapter
    // constructor.
    firstWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(firstItems, len));
    firstWheel.setCurrentItem(0);
    if (this.secondItems != null) {
      // Lower wheels start on the lists for first item 0 and second item 0, matching the first
      // wheel, which was just reset to 0.
      secondWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(secondItems.get(0)));
    }
    secondWheel.setCurrentItem(firstWheel.getCurrentItem());
    if (this.thirdItems != null) {
      thirdWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(thirdItems.get(0).get(0)));
    }
    thirdWheel.setCurrentItem(thirdWheel.getCurrentItem());
    firstWheel.setIsOptions();
    secondWheel.setIsOptions();
    thirdWheel.setIsOptions();
    // Nothing here makes a wheel visible again. A later setPicker with a non-null list therefore
    // leaves a wheel hidden by an earlier call still GONE.
    if (this.secondItems == null) {
      secondWheel.setVisibility(View.GONE);
    }
    if (this.thirdItems == null) {
      thirdWheel.setVisibility(View.GONE);
    }
    firstWheelListener = new com.bigkoo.pickerview.listener.OnItemSelectedListener() {

      @Override
      public void onItemSelected(int index) {
        // i2 stays 0 when there is no second level, and that 0 is what the cascade below passes
        // on.
        int i2 = 0;
        if (secondItems != null) {
          i2 = secondWheel.getCurrentItem();
          // Clamps to the new list's last index: at 5 with 3 items, 2 is kept. An empty list gives
          // -1.
          if (i2 >= secondItems.get(index).size() - 1) {
            i2 = secondItems.get(index).size() - 1;
          }
          secondWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(secondItems.get(index)));
          secondWheel.setCurrentItem(i2);
        }
        if (thirdItems != null) {
          // Cascades to the third wheel with the clamped second index.
          secondWheelListener.onItemSelected(i2);
        }

      }
    };
    secondWheelListener = new com.bigkoo.pickerview.listener.OnItemSelectedListener() {

      @Override
      public void onItemSelected(int index) {
        // index arrives either from the second wheel itself or from firstWheelListener as the
        // already clamped i2.
        if (thirdItems != null) {
          int i1 = firstWheel.getCurrentItem();
          // Clamps the first and second indices to the lists' last entries before reading
          // third-level items.
          i1 = i1 >= thirdItems.size() - 1 ? thirdItems.size() - 1 : i1;
          index = index >= secondItems.get(i1).size() - 1 ? secondItems.get(i1).size() - 1 : index;
          int i3 = thirdWheel.getCurrentItem();
          // Example: with thirdWheel at 7 and a new third list of 4 items, i3 becomes 3; a
          // position of 2 is kept as is.
          i3 = i3 >= thirdItems.get(i1).get(index).size() - 1 ? thirdItems.get(i1).get(index).size() - 1
              : i3;

          thirdWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(thirdItems.get(firstWheel.getCurrentItem()).get(index)));
          thirdWheel.setCurrentItem(i3);
        }
      }
    };
    // 联动监听器
    if (options2Items != null && linkage) {
      // Without linkage no listener is attached, so scrolling an upper wheel leaves the lists
      // below it unchanged.
      firstWheel.setOnItemSelectedListener(firstWheelListener);
    }
    if (options3Items != null && linkage) {
      secondWheel.setOnItemSelectedListener(secondWheelListener);
    }
  }

  public final void setTextContentSize(int size) {
    firstWheel.setTextSize(size);
    secondWheel.setTextSize(size);
    thirdWheel.setTextSize(size);
  }

  public final void setLabels(String label1, String label2, String label3) {
    // A null label leaves that wheel's current label as it was.
    if (label1 != null) {
      firstWheel.setLabel(label1);
    }
    if (label2 != null) {
      secondWheel.setLabel(label2);
    }
    if (label3 != null) {
      thirdWheel.setLabel(label3);
    }
  }

  public final void setTypeface(Typeface font) {
    firstWheel.setTypeface(font);
    secondWheel.setTypeface(font);
    thirdWheel.setTypeface(font);
  }

  /**
   * Per-wheel form; the Boolean overload further down gives all three wheels one value.
   */
  public final void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
    firstWheel.setCyclic(cyclic1);
    secondWheel.setCyclic(cyclic2);
    thirdWheel.setCyclic(cyclic3);
  }

  /**
   * An index beyond the list for the current upper choice falls back to 0: 4 against a 3-item list
   * gives 0.
   */
  public final int[] getCurrentItems() {
    int[] currentItems = new int[3];
    currentItems[0] = firstWheel.getCurrentItem();
    // Bounds the second index by the list for the current first item. With no second level, the
    // wheel's own position is returned unchanged.
    if (secondItems != null && secondItems.size() > 0) {
      currentItems[1] = secondWheel.getCurrentItem() > secondItems.get(currentItems[0]).size() - 1 ? 0
          : secondWheel.getCurrentItem();
    } else {
      currentItems[1] = secondWheel.getCurrentItem();
    }
    if (thirdItems != null && thirdItems.size() > 0) {
      // Uses the bounded first and second indices: first 2 with second 4 cut to 0 reads
      // thirdItems.get(2).get(0).
      currentItems[2] =
          thirdWheel.getCurrentItem() > thirdItems.get(currentItems[0]).get(currentItems[1]).size() - 1 ? 0
              : thirdWheel.getCurrentItem();
    } else {
      currentItems[2] = thirdWheel.getCurrentItem();
    }
    return currentItems;
  }

  public final void setCurrentItems(int option1, int option2, int option3) {
    // Lower lists are reloaded for option1 and option2 first, so option2 and option3 must fit
    // those lists.
    if (linkage) {
      if (secondItems != null) {
        secondWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(secondItems.get(option1)));
        secondWheel.setCurrentItem(option2);
      }
      if (thirdItems != null) {
        thirdWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(thirdItems.get(option1).get(option2)));
        thirdWheel.setCurrentItem(option3);
      }
    }
    // All three positions are set again even with linkage. Without linkage the wheels just move
    // within their current lists.
    firstWheel.setCurrentItem(option1);
    secondWheel.setCurrentItem(option2);
    thirdWheel.setCurrentItem(option3);
  }

  /**
   * The field starts at 1.6, but that value is only recorded. The wheels get a multiplier only
   * when this method forwards one.
   */
  public final void setLineSpacingMultiplier(float lineSpacingMultiplier) {
    this.lineSpacingMultiplier = lineSpacingMultiplier;
    firstWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
    secondWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
    thirdWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
  }

  /**
   * This and each style setter below store the value and then push it to all three wheels, hidden
   * ones included.
   */
  public final void setTextColorOut(int textColorOut) {
    this.textColorOut = textColorOut;
    firstWheel.setTextColorOut(textColorOut);
    secondWheel.setTextColorOut(textColorOut);
    thirdWheel.setTextColorOut(textColorOut);
  }

  public final void setTextColorCenter(int textColorCenter) {
    this.textColorCenter = textColorCenter;
    firstWheel.setTextColorCenter(textColorCenter);
    secondWheel.setTextColorCenter(textColorCenter);
    thirdWheel.setTextColorCenter(textColorCenter);
  }

  public final void setTextYOffset(int textYOffset) {
    this.textYOffset = textYOffset;
    firstWheel.setTextYOffset(textYOffset);
    secondWheel.setTextYOffset(textYOffset);
    thirdWheel.setTextYOffset(textYOffset);
  }

  public final void setTextXOffset(int textXOffset) {
    this.textXOffset = textXOffset;
    firstWheel.setTextXOffset(textXOffset);
    secondWheel.setTextXOffset(textXOffset);
    thirdWheel.setTextXOffset(textXOffset);
  }

  public final void setCyclic(Boolean cyclic) {
    firstWheel.setCyclic(cyclic);
    secondWheel.setCyclic(cyclic);
    thirdWheel.setCyclic(cyclic);

  }

}
