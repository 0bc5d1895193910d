/*
 * Finds the views of one layout by id and keeps them in final fields, so callers reach them
 * without lookups. inflate builds the layout and passes its root to bind. bind looks up each
 * required view in turn and either constructs the holder or throws at the first id it can't find,
 * naming that id.
 */
package com.lorvaria.cleaner.cleanupexpert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.cleanupexpert.R;

/**
 * Typed references to the root and the views of fragment_sweet_file_home_layout, the nature home
 * tab. Each reference is assigned once, in the constructor.
 */
public final class FragmentSweetFileHomeLayoutBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so the layout's root has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnimal;

  @NonNull
  public final ConstraintLayout clCar;

  @NonNull
  public final ConstraintLayout clPlant;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final ConstraintLayout clVegetables;

  @NonNull
  public final ImageView ivSetting;

  private FragmentSweetFileHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnimal, @NonNull ConstraintLayout clCar,
      @NonNull ConstraintLayout clPlant, @NonNull ConstraintLayout clText,
      @NonNull ConstraintLayout clVegetables, @NonNull ImageView ivSetting) {
    this.rootView = rootView;
    this.clAnimal = clAnimal;
    this.clCar = clCar;
    this.clPlant = clPlant;
    this.clText = clText;
    this.clVegetables = clVegetables;
    this.ivSetting = ivSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSweetFileHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSweetFileHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and attaching is done by hand below, so inflate returns
    // the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_sweet_file_home_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSweetFileHomeLayoutBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id in "id".
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw below; a full set of views returns from inside it.
    missingId: {
      id = R.id.cl_animal;
      // findViewById searches the root and all its descendants, so a view may sit at any depth.
      ConstraintLayout clAnimal = rootView.findViewById(id);
      if (clAnimal == null) {
        break missingId;
      }

      id = R.id.cl_car;
      ConstraintLayout clCar = rootView.findViewById(id);
      if (clCar == null) {
        break missingId;
      }

      id = R.id.cl_plant;
      ConstraintLayout clPlant = rootView.findViewById(id);
      if (clPlant == null) {
        break missingId;
      }

      id = R.id.cl_text;
      ConstraintLayout clText = rootView.findViewById(id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.cl_vegetables;
      ConstraintLayout clVegetables = rootView.findViewById(id);
      if (clVegetables == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new FragmentSweetFileHomeLayoutBinding((ConstraintLayout) rootView, clAnimal, clCar,
          clPlant, clText, clVegetables, ivSetting);
    }
    // Turns the int id into its full resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
