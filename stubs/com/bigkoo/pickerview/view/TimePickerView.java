// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview) TimePickerView: only named as a field type by
// the app, never built.
package com.bigkoo.pickerview.view;

public class TimePickerView {
}
