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
  private View e;
  private WheelView f;
  private WheelView g;
  private WheelView h;
  private List<T> i;
  private List<List<T>> j;
  private List<List<List<T>>> k;
  private boolean l;
  private com.bigkoo.pickerview.listener.OnItemSelectedListener m;
  private com.bigkoo.pickerview.listener.OnItemSelectedListener n;
  int a;
  int b;
  int c;
  private int o;

  // 条目间距倍数
  float d = 1.6F;

  public WheelOptions(View view, Boolean linkage) {
    super();
    this.l = linkage;
    this.e = view;
    f = (WheelView) view.findViewById(R.id.h);
    g = (WheelView) view.findViewById(R.id.i);
    h = (WheelView) view.findViewById(R.id.j);
  }

  /**
   * j.get(x) holds second-level items for first item x and k.get(x).get(y) third-level ones. A
   * null list hides its wheel; non-null lists need an entry at index 0.
   */
  public final void a(List<T> options1Items, List<List<T>> options2Items,
      List<List<List<T>>> options3Items) {
    // 选项1
    this.i = options1Items;
    // 选项2
    this.j = options2Items;
    // 选项3
    this.k = options3Items;
    // Passes 12 when one wheel shows, 8 for two, 4 for three.
    int len = 4;
    if (this.j == null) {
      len = 12;
    } else if (this.k == null) {
      len = 8;
    }
    f.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(i, len));
    f.setCurrentItem(0);
    if (this.j != null) {
      g.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(j.get(0)));
    }
    g.setCurrentItem(f.getCurrentItem());
    if (this.k != null) {
      h.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(k.get(0).get(0)));
    }
    h.setCurrentItem(h.getCurrentItem());
    f.setIsOptions();
    g.setIsOptions();
    h.setIsOptions();
    if (this.j == null) {
      g.setVisibility(View.GONE);
    }
    if (this.k == null) {
      h.setVisibility(View.GONE);
    }
    m = new com.bigkoo.pickerview.listener.OnItemSelectedListener() {

      @Override
      public void onItemSelected(int index) {
        int i2 = 0;
        if (j != null) {
          i2 = g.getCurrentItem();
          // Clamps to the new list's last index: at 5 with 3 items, 2 is kept. An empty list gives
          // -1.
          if (i2 >= j.get(index).size() - 1) {
            i2 = j.get(index).size() - 1;
          }
          g.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(j.get(index)));
          g.setCurrentItem(i2);
        }
        if (k != null) {
          // Cascades to the third wheel with the clamped second index.
          n.onItemSelected(i2);
        }

      }
    };
    n = new com.bigkoo.pickerview.listener.OnItemSelectedListener() {

      @Override
      public void onItemSelected(int index) {
        if (k != null) {
          int i1 = f.getCurrentItem();
          // Clamps the first and second indices to the lists' last entries before reading
          // third-level items.
          i1 = i1 >= k.size() - 1 ? k.size() - 1 : i1;
          index = index >= j.get(i1).size() - 1 ? j.get(i1).size() - 1 : index;
          int i3 = h.getCurrentItem();
          i3 = i3 >= k.get(i1).get(index).size() - 1 ? k.get(i1).get(index).size() - 1
              : i3;

          h.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(k.get(f.getCurrentItem()).get(index)));
          h.setCurrentItem(i3);
        }
      }
    };
    // 联动监听器
    if (options2Items != null && l) {
      f.setOnItemSelectedListener(m);
    }
    if (options3Items != null && l) {
      g.setOnItemSelectedListener(n);
    }
  }

  public final void a(int size) {
    f.setTextSize((float) size);
    g.setTextSize((float) size);
    h.setTextSize((float) size);
  }

  public final void a(String label1, String label2, String label3) {
    if (label1 != null) {
      f.setLabel(label1);
    }
    if (label2 != null) {
      g.setLabel(label2);
    }
    if (label3 != null) {
      h.setLabel(label3);
    }
  }

  public final void a(Typeface font) {
    f.setTypeface(font);
    g.setTypeface(font);
    h.setTypeface(font);
  }

  public final void a(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
    f.setCyclic(cyclic1);
    g.setCyclic(cyclic2);
    h.setCyclic(cyclic3);
  }

  /**
   * An index beyond the list for the current upper choice falls back to 0: 4 against a 3-item list
   * gives 0.
   */
  public final int[] a() {
    int[] currentItems = new int[3];
    currentItems[0] = f.getCurrentItem();
    if (j != null && j.size() > 0) {
      currentItems[1] = g.getCurrentItem() > j.get(currentItems[0]).size() - 1 ? 0
          : g.getCurrentItem();
    } else {
      currentItems[1] = g.getCurrentItem();
    }
    if (k != null && k.size() > 0) {
      currentItems[2] =
          h.getCurrentItem() > k.get(currentItems[0]).get(currentItems[1]).size() - 1 ? 0
              : h.getCurrentItem();
    } else {
      currentItems[2] = h.getCurrentItem();
    }
    return currentItems;
  }

  public final void a(int option1, int option2, int option3) {
    // Lower lists are reloaded for option1 and option2 first, so option2 and option3 must fit
    // those lists.
    if (l) {
      if (j != null) {
        g.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(j.get(option1)));
        g.setCurrentItem(option2);
      }
      if (k != null) {
        h.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(k.get(option1).get(option2)));
        h.setCurrentItem(option3);
      }
    }
    f.setCurrentItem(option1);
    g.setCurrentItem(option2);
    h.setCurrentItem(option3);
  }

  public final void a(float lineSpacingMultiplier) {
    this.d = lineSpacingMultiplier;
    f.setLineSpacingMultiplier(d);
    g.setLineSpacingMultiplier(d);
    h.setLineSpacingMultiplier(d);
  }

  public final void b(int textColorOut) {
    this.c = textColorOut;
    f.setTextColorOut(textColorOut);
    g.setTextColorOut(textColorOut);
    h.setTextColorOut(textColorOut);
  }

  public final void c(int textColorCenter) {
    this.o = textColorCenter;
    f.setTextColorCenter(textColorCenter);
    g.setTextColorCenter(textColorCenter);
    h.setTextColorCenter(textColorCenter);
  }

  public final void d(int textYOffset) {
    this.b = textYOffset;
    f.setTextYOffset(textYOffset);
    g.setTextYOffset(textYOffset);
    h.setTextYOffset(textYOffset);
  }

  public final void e(int textXOffset) {
    this.a = textXOffset;
    f.setTextXOffset(textXOffset);
    g.setTextXOffset(textXOffset);
    h.setTextXOffset(textXOffset);
  }

  public final void a(Boolean cyclic) {
    f.setCyclic(cyclic);
    g.setCyclic(cyclic);
    h.setCyclic(cyclic);

  }

}
