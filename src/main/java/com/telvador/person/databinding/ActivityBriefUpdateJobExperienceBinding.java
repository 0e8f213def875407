/*
 * Holds the views of the job-experience update layout as final, non-null fields and builds them
 * from one root view. Both inflate overloads end in bind. bind looks up every child by id in a
 * fixed order. It then either constructs the binding or throws, naming the first id it could not
 * find. The root must be a LinearLayout because bind casts it. The fields never change after
 * construction, so a binding stays tied to the one view tree it was built from.
 */
package com.telvador.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.person.R;

/**
 * Binding for activity_brief_update_job_experience: the views of that layout that have an id.
 */
public final class ActivityBriefUpdateJobExperienceBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView tvBelong;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvAdvantage;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final Switch switchShield;

  @NonNull
  public final Switch switchNewBee;

  /**
   * Both buttons are typed TextView, so callers attach click listeners to text views. If the
   * layout puts a view of another type under that id, the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView btnNext;

  /**
   * Private, so bind is the only way to create an instance. The views are stored exactly as given,
   * relying on bind to have rejected every null first.
   */
  private ActivityBriefUpdateJobExperienceBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView scrollview, @NonNull TextView tvDesc, @NonNull EditText edtName, @NonNull TextView tvBelong, @NonNull TextView tvJob, @NonNull TextView tvTime, @NonNull TextView tvAdvantage, @NonNull EditText edtContent, @NonNull Switch switchShield, @NonNull Switch switchNewBee, @NonNull TextView btnDelete, @NonNull TextView btnSave, @NonNull LinearLayout layoutNext, @NonNull TextView btnSkip, @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.tvDesc = tvDesc;
    this.edtName = edtName;
    this.tvBelong = tvBelong;
    this.tvJob = tvJob;
    this.tvTime = tvTime;
    this.tvAdvantage = tvAdvantage;
    this.edtContent = edtContent;
    this.switchShield = switchShield;
    this.switchNewBee = switchNewBee;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.layoutNext = layoutNext;
    this.btnSkip = btnSkip;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * parent until someone adds it to one.
   */
  @NonNull
  public static ActivityBriefUpdateJobExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * params. When asked, the method adds the root to the parent itself, and it builds the binding
   * from the root in both cases.
   */
  @NonNull
  public static ActivityBriefUpdateJobExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_brief_update_job_experience, parent, false);
    if (attachToParent) {
      // The parent is dereferenced here, so passing attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriefUpdateJobExperienceBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below and skips the
    // constructor. Only reaching the return means that all fifteen views were found.
    missingId: {
      id = R.id.scrollview;
      // Lookups run in field order. When several views are missing, the first one in this order is
      // the one reported; for example, with tv_job and btn_next both absent the message names
      // tv_job.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.tv_belong;
      TextView tvBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvBelong == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_advantage;
      TextView tvAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantage == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.switch_shield;
      Switch switchShield = ViewBindings.findChildViewById(rootView, id);
      if (switchShield == null) {
        break missingId;
      }

      id = R.id.switch_new_bee;
      Switch switchNewBee = ViewBindings.findChildViewById(rootView, id);
      if (switchNewBee == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, even though every
      // lookup has already succeeded.
      return new ActivityBriefUpdateJobExperienceBinding((LinearLayout) rootView, scrollview, tvDesc, edtName, tvBelong, tvJob, tvTime, tvAdvantage, edtContent, switchShield, switchNewBee, btnDelete, btnSave, layoutNext, btnSkip, btnNext);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing tv_time
    // yields a message ending in "id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException even though nothing was dereferenced, so code
    // that catches it must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
