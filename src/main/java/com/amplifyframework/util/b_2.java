package com.amplifyframework.util;

import com.tornevo.core.model.TeacherModel;

import app.ui.DoubtsListFragment;

import java.util.function.Function;

import java.lang.reflect.Field;

/**
 * Function that returns the name of a field or of a teacher, picked by its mode.
 */
public final class b_2 implements Function {
    /**
     * Mode 0 maps a Field to its name; any other mode treats the input as a TeacherModel.
     */
    public static final b_2 b = new b_2(0);
    public static final b_2 c = new b_2(1);
    public final int a;

    public b_2(int mode) {
        a = mode;
    }

    @Override
    public final Object apply(Object o) {
        switch (a) {
            case 0:
                return ((Field) o).getName();
            default:
                {
                    TeacherModel teacher = (TeacherModel) o;
                    // The state code is read but not used in the returned value.
                    int stateCode = DoubtsListFragment.NO_ID;
                    return teacher.getName();
                }
        }
    }
}
