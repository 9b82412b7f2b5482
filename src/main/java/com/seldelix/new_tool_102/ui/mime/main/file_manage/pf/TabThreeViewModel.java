/*
 * Holds three observable values, a sort type, a name filter and a list of format strings, which
 * screens sharing this ViewModel can set and observe; none has a value at first.
 */
package com.seldelix.new_tool_102.ui.mime.main.file_manage.pf;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class TabThreeViewModel extends AndroidViewModel {
    public MutableLiveData<Integer> sortType = new MutableLiveData<>();
    public MutableLiveData<String> filterName = new MutableLiveData<>();
    public MutableLiveData<String[]> filterFormat = new MutableLiveData<>();
    public TabThreeViewModel(@NonNull Application application) {
        super(application);
    }
}
