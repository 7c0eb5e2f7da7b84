package com.DravoMex.slotgame.reallaohuji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.DravoMex.slotgame.reallaohuji.entity.Admin;

import java.util.List;

public class AdminAdapter extends BaseAdapter{
    private List<Admin> admins;
    private LayoutInflater inflater;

    public AdminAdapter( Context context, List<Admin> admins){
        this.admins = admins;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.admins.size();
    }

    @Override
    public Object getItem(int position) {
        return this.admins.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Admin admin = (Admin) this.getItem(position);

        if(view == null){
            view = inflater.inflate(R.layout.admin_item,null);
        }
        CheckBox isSelected = view.findViewById(R.id.admin_item_checkBox);
        TextView name = view.findViewById(R.id.admin_item_name);
        TextView lever = view.findViewById(R.id.admin_item_lever_value);
        TextView addDate = view.findViewById(R.id.admin_item_add_date_value);

        isSelected.setChecked(admin.isSelected());
        name.setText(admin.getName());
        lever.setText(admin.getLevel()==1?"超级管理员":"普通管理员");
        addDate.setText(admin.getAddDate());

        return view;
    }
}
