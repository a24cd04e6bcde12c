/*
 * Feeds an ExpandableListView with FAQ entries. Each Faq.Detail is a group whose header shows its
 * name, and each group has exactly one child showing its description, both parsed as HTML. The
 * header's look depends on whether its group is expanded, which is read from the parent
 * ExpandableListView at draw time. An open group gets the up arrow, bold text and a visible side
 * marker, and a closed one gets the down arrow, plain text and a hidden marker.
 */
package com.torlavan.total.v2.adapter;

import android.app.Service;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.faqpojo.Faq;

import java.util.List;

public class FaqExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<Faq.Detail> questions;

    public FaqExpandableListAdapter(Context context, List<Faq.Detail> questions){
        this.context=context;
        this.questions=questions;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are derived from positions below, so they are not declared stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return questions.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every question has one answer row, so the child position is always 0 and getChild
        // ignores it.
        return 1;
    }

    @Override
    public Faq.Detail getGroup(int groupPosition) {
        return questions.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return  questions.get(groupPosition).getDescription();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position doubles as the id, e.g. the third group has id 2.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is a recycled header, and a new one is inflated only when none is offered. A
        // reused view is refilled, which is why each branch below sets the arrow, the text and the
        // marker.
        if(convertView==null){
            LayoutInflater inf = (LayoutInflater)  context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout params declared on the layout root are not
            // applied.
            convertView = inf.inflate(R.layout.item_faq_header,null);
        }
        // The cast assumes this adapter is set on an ExpandableListView; any other parent fails
        // with ClassCastException.
        ExpandableListView mExList = (ExpandableListView)parent;
        TextView textView = convertView.findViewById(R.id.tv_faq_header);
        AppCompatImageView imageView = convertView.findViewById(R.id.img_faq_arrow);
        if(mExList.isGroupExpanded(groupPosition)){
            imageView.setImageResource(R.drawable.ic_icon_help_up);
            // Strong tags make the expanded header bold. The name itself is parsed as HTML too, so
            // markup inside it is rendered.
            textView.setText(Html.fromHtml("<strong>"+getGroup(groupPosition).getName()+"</strong>"));
            convertView.findViewById(R.id.view_faq_header_left).setVisibility(View.VISIBLE);
        }else{
            imageView.setImageResource(R.drawable.ic_icon_help_down);
            textView.setText(Html.fromHtml(getGroup(groupPosition).getName()));
            convertView.findViewById(R.id.view_faq_header_left).setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if(convertView==null){
            LayoutInflater inf = (LayoutInflater)  context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.item_faq_content,null);
        }
        TextView textView = convertView.findViewById(R.id.tv_faq_content);
        // The description is rendered from HTML, so tags in it become styling rather than visible
        // text.
        textView.setText(Html.fromHtml(getChild(groupPosition,childPosition)));
        return convertView;
    }
}
