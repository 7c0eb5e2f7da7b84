package com.DravoMex.slotgame.reallaohuji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.DravoMex.slotgame.reallaohuji.entity.Goods;

import java.util.List;

public class GoodsAdapter extends BaseAdapter{
    private List<Goods> goods;
    private LayoutInflater inflater;

    public GoodsAdapter(Context context, List<Goods> goods){
        this.goods = goods;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Goods good = (Goods) this.getItem(position);
        if(view == null){
            view = inflater.inflate(R.layout.goods_item, null);
        }

        CheckBox isSelected = view.findViewById(R.id.checkbox1);
        TextView name = view.findViewById(R.id.name_textView);
        TextView person = view.findViewById(R.id.person_textView);
        TextView date = view.findViewById(R.id.date_textView);

        isSelected.setChecked(good.isSelected());
        name.setText(good.getName());
        person.setText(good.getReceivePerson());
        date.setText(good.getStorageDate());

        return view;

    }
}
