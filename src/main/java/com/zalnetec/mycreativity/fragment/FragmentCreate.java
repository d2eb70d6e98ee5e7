/*
 * Runs a design screen: a StickerView canvas starts with one text sticker, and horizontal strips
 * of images, gradients, textures and fonts add stickers, restyle the selected text sticker or
 * replace the canvas background. onCreateView first scans the subfolders of files/resources into
 * one list per category, then builds one adapter per strip over those lists, so that order
 * matters. selectedTextSticker is the shared target for font, texture and colour changes. A canvas
 * touch clears it and the sticker callbacks set it again for text stickers. AppUtils carries the
 * typed name, typeface and language in, and the flattened canvas out to FragmentFinalView.
 */
package com.zalnetec.mycreativity.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.custom.stickerview.BitmapStickerIcon;
import com.zalnetec.mycreativity.custom.stickerview.DeleteIconEvent;
import com.zalnetec.mycreativity.custom.stickerview.DrawableSticker;
import com.zalnetec.mycreativity.custom.stickerview.FlipHorizontallyEvent;
import com.zalnetec.mycreativity.custom.stickerview.FlipVerticallyEvent;
import com.zalnetec.mycreativity.custom.stickerview.Sticker;
import com.zalnetec.mycreativity.custom.stickerview.StickerView;
import com.zalnetec.mycreativity.custom.stickerview.TextSticker;
import com.zalnetec.mycreativity.custom.stickerview.ZoomIconEvent;
import com.zalnetec.mycreativity.data.ResourceData;
import com.zalnetec.mycreativity.ui.AddGujaratiSticker;
import com.zalnetec.mycreativity.ui.ApplyPhotoFilter;
import com.zalnetec.mycreativity.util.AppUtils;
import com.zalnetec.mycreativity.util.LogUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentCreate extends Fragment implements View.OnClickListener{

    /**
     * The canvas. Every strip action either adds a sticker to it, restyles selectedTextSticker on
     * it, or replaces its background.
     */
    @BindView(R.id.stickerView)
    StickerView stickerView;

    /**
     * Set in onCreateOptionsMenu. Most strip buttons call actionDone.setVisible, so they need the
     * menu to exist before they are tapped.
     */
    MenuItem actionDone;
    MenuItem actionNext;

    /**
     * Holds the animation most recently started by flyIn, flyOut or singleFlyOut; each of those
     * calls overwrites it.
     */
    Animation animation;

    @BindView(R.id.lstDesign)
    RecyclerView lstDesign;
    @BindView(R.id.lstFeather)
    RecyclerView lstFeather;
    @BindView(R.id.lstStrokes)
    RecyclerView lstStrokes;
    @BindView(R.id.lstDotes)
    RecyclerView lstDotes;
    @BindView(R.id.lstHearts)
    RecyclerView lstHearts;
    @BindView(R.id.lstBackgrounds)
    RecyclerView lstBackgrounds;
    @BindView(R.id.lstTexture)
    RecyclerView lstTexture;
    @BindView(R.id.linGradients)
    LinearLayout linGradients;
    @BindView(R.id.lstGradients)
    RecyclerView lstGradients;

    StickerAdapter featherStickerAdapter;
    StickerAdapter strokeStickerAdapter;
    StickerAdapter dotsStickerAdapter;
    StickerAdapter heartStickerAdapter;
    TextureStickerAdapter textureAdapter;
    FontsAdapter fontAdapter;
    BackgroundAdapter gradientAdapter;
    BackgroundAdapter backgroundAdapter;

    ArrayList<ResourceData> featherListData;
    ArrayList<ResourceData> textureListData;
    ArrayList<ResourceData> strokeListData;
    ArrayList<ResourceData> dotsListData;
    ArrayList<ResourceData> heartListData;

    /**
     * Target of the font, texture and text-colour actions. When it is null, those actions only
     * show a toast. It is set by the seed sticker, addTextSticker and the sticker callbacks, and
     * cleared on every canvas touch.
     */
    TextSticker selectedTextSticker;

    /**
     * Font file names for the current AppUtils.language_type. Each listFontFile call replaces this
     * list with a new one.
     */
    List<String> fontNameList;

    StickerAdapter coolStickerAdapter;
    ArrayList<ResourceData> coolListData;

    StickerAdapter extraStickerAdapter;
    ArrayList<ResourceData> extraListData;

    StickerAdapter couplesStickerAdapter;
    ArrayList<ResourceData> coupleListData;
    ArrayList<ResourceData> gradientListData;
    ArrayList<ResourceData> backgroundListData;

    @BindView(R.id.linTextColor)
    LinearLayout linTextColor;

    /**
     * Starting colour of the text-colour picker. Nothing in this class assigns it again, so the
     * picker always opens on white.
     */
    int initialTextColor = Color.WHITE;
    /**
     * Request code for the gallery pick. onActivityResult matches it to send the chosen image on
     * to cropping.
     */
    private static int RESULT_LOAD = 1;
    @BindView(R.id.linBackgrounds)
    LinearLayout linBackgrounds;
    @BindView(R.id.linDotes)
    LinearLayout linDotes;
    @BindView(R.id.linStrokes)
    LinearLayout linStrokes;
    @BindView(R.id.linHearts)
    LinearLayout linHearts;
    @BindView(R.id.linFontStyle)
    LinearLayout linFontStyle;
    @BindView(R.id.linFeather)
    LinearLayout linFeather;
    @BindView(R.id.linTexture)
    LinearLayout linTexture;
    @BindView(R.id.linCouples)
    LinearLayout linCouples;
    @BindView(R.id.linExtra)
    LinearLayout linExtra;
    @BindView(R.id.linCool)
    LinearLayout linCool;
    @BindView(R.id.lstCouples)
    RecyclerView lstCouples;
    @BindView(R.id.lstExtra)
    RecyclerView lstExtra;
    @BindView(R.id.lstCool)
    RecyclerView lstCool;
    @BindView(R.id.linGallery)
    LinearLayout linGallery;
    @BindView(R.id.linAddText)
    LinearLayout linAddText;
    @BindView(R.id.scroll)
    HorizontalScrollView scroll;
    @BindView(R.id.linWidget)
    LinearLayout linWidget;
    public FragmentCreate() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment, and actionDone would stay null.
        setHasOptionsMenu(true);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not applied.
        // ButterKnife.bind below fills every @BindView field from this view, and no bound field
        // may be used before that.
        View view = inflater.inflate(R.layout.fragment_create_own,null);
        AppUtils.fragment = new FragmentCreate();
        ButterKnife.bind(this,view);
        getActivity().setTitle(getString(R.string.app_name));
        // Rebuilding the options menu runs onCreateOptionsMenu again, which refreshes actionNext
        // and actionDone.
        getActivity().invalidateOptionsMenu();
        linBackgrounds.setOnClickListener(this);
        linCouples.setOnClickListener(this);
        linDotes.setOnClickListener(this);
        linExtra.setOnClickListener(this);
        linFeather.setOnClickListener(this);
        linFontStyle.setOnClickListener(this);
        linTexture.setOnClickListener(this);
        linHearts.setOnClickListener(this);
        linCool.setOnClickListener(this);
        linStrokes.setOnClickListener(this);
        linTextColor.setOnClickListener(this);
        linAddText.setOnClickListener(this);
        linGradients.setOnClickListener(this);
        linGallery.setOnClickListener(this);
        // Must run before the adapters below are built, because it creates the list objects they
        // keep. listFontFile then needs lstDesign bound and AppUtils.language_type set.
        getResourceData();
        listFontFile();

        // second argument is the icon position on the sticker
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getActivity(), R.drawable.sticker_ic_close_white_18dp),
                0);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getActivity(), R.drawable.sticker_ic_scale_white_18dp),
                3);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getActivity(), R.drawable.sticker_ic_flip_white_18dp),
                1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        BitmapStickerIcon flipVerticalIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getActivity(), R.drawable.sticker_ic_flip_vertical_white_18dp),
                2);
        flipVerticalIcon.setIconEvent(new FlipVerticallyEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon, flipVerticalIcon));

        // The canvas stays plain white until a background or gradient tile, or a filtered gallery
        // photo, replaces it through setBackground.
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        // Android calls this listener before the view's own touch handling, and returning false
        // lets StickerView still process the touch. Because the selection is dropped first, a tap
        // on empty space or an image sticker leaves no text sticker selected unless a callback
        // below sets one.
        stickerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                stickerView.invalidate();
                selectedTextSticker = null;
                return false;
            }
        });

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                LogUtils.debug(FragmentCreate.class,"onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {

                // Selecting a text sticker also switches AppUtils.language_type to that sticker's
                // language and rebuilds the font strip, so the fonts offered match it. The drag,
                // zoom, flip and double-tap callbacks do the same; the add and delete callbacks
                // only log.
                if (sticker instanceof TextSticker) {
                    selectedTextSticker = (TextSticker)sticker;
                    AppUtils.language_type = selectedTextSticker.getLanguage_type();
                    listFontFile();
                }
                LogUtils.debug(FragmentCreate.class,"onStickerClicked");
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                LogUtils.debug(FragmentCreate.class,"onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                LogUtils.debug(FragmentCreate.class,"onStickerDragFinished");
                if (sticker instanceof TextSticker) {
                    selectedTextSticker = (TextSticker)sticker;
                    AppUtils.language_type = selectedTextSticker.getLanguage_type();
                    listFontFile();
                }
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                LogUtils.debug(FragmentCreate.class,"onStickerZoomFinished");
                if (sticker instanceof TextSticker) {
                    selectedTextSticker = (TextSticker)sticker;
                    AppUtils.language_type = selectedTextSticker.getLanguage_type();
                    listFontFile();
                }
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                LogUtils.debug(FragmentCreate.class,"onStickerFlipped");
                if (sticker instanceof TextSticker) {
                    selectedTextSticker = (TextSticker)sticker;
                    AppUtils.language_type = selectedTextSticker.getLanguage_type();
                    listFontFile();
                }
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                LogUtils.debug(FragmentCreate.class,"onDoubleTapped: double tap will be with two click");
                if (sticker instanceof TextSticker) {
                    selectedTextSticker = (TextSticker)sticker;
                    AppUtils.language_type = selectedTextSticker.getLanguage_type();
                    listFontFile();
                }
            }
        });

        // Seed sticker built from the name chosen before this screen opened. AppUtils.typedName
        // must be non-null here or trim() throws.
        TextSticker sticker = new TextSticker(getActivity());
        sticker.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sticker_transparent_background));
        sticker.setText(AppUtils.typedName.trim());
        sticker.setTypeface(AppUtils.selectedTypeFace);
        sticker.setLanguageType(AppUtils.language_type);
        sticker.setTextColor(Color.BLACK);
        sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        sticker.resizeText();
        // The seed sticker starts as the selection, so font, texture and colour apply to it
        // straight away.
        selectedTextSticker = sticker;
        stickerView.addSticker(sticker);

        // Each adapter keeps the very list object passed here, not a copy. The lists filled by
        // getResourceData are therefore what the strips show, and assigning a new list to a field
        // later would not reach the adapter.
        textureAdapter = new TextureStickerAdapter(textureListData);
        lstTexture.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        lstTexture.setItemAnimator(new DefaultItemAnimator());
        lstTexture.setAdapter(textureAdapter);

        featherStickerAdapter = new StickerAdapter(featherListData);
        lstFeather.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        lstFeather.setItemAnimator(new DefaultItemAnimator());
        lstFeather.setAdapter(featherStickerAdapter);

        strokeStickerAdapter = new StickerAdapter(strokeListData);
        lstStrokes.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        lstStrokes.setItemAnimator(new DefaultItemAnimator());
        lstStrokes.setAdapter(strokeStickerAdapter);

        dotsStickerAdapter = new StickerAdapter(dotsListData);
        lstDotes.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        lstDotes.setItemAnimator(new DefaultItemAnimator());
        lstDotes.setAdapter(dotsStickerAdapter);


        heartStickerAdapter = new StickerAdapter(heartListData);
        lstHearts.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        lstHearts.setItemAnimator(new DefaultItemAnimator());
        lstHearts.setAdapter(heartStickerAdapter);

        extraStickerAdapter = new StickerAdapter(extraListData);
        lstExtra.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        lstExtra.setItemAnimator(new DefaultItemAnimator());
        lstExtra.setAdapter(extraStickerAdapter);

        coolStickerAdapter = new StickerAdapter(coolListData);
        lstCool.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        lstCool.setItemAnimator(new DefaultItemAnimator());
        lstCool.setAdapter(coolStickerAdapter);

        // The background and gradient strips both use BackgroundAdapter, so a tile from either one
        // replaces the canvas background.
        backgroundAdapter = new BackgroundAdapter(backgroundListData);
        lstBackgrounds.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        lstBackgrounds.setItemAnimator(new DefaultItemAnimator());
        lstBackgrounds.setAdapter(backgroundAdapter);

        gradientAdapter = new BackgroundAdapter(gradientListData);
        lstGradients.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        lstGradients.setItemAnimator(new DefaultItemAnimator());
        lstGradients.setAdapter(gradientAdapter);


        couplesStickerAdapter = new StickerAdapter(coupleListData);
        lstCouples.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        lstCouples.setItemAnimator(new DefaultItemAnimator());
        lstCouples.setAdapter(couplesStickerAdapter);

        showAd();
        return view;
    }
    /**
     * Refills every category list from scratch. Each direct subfolder of files/resources feeds the
     * list whose name it matches exactly; for example, a folder named heart goes into
     * heartListData. Other folder names and plain files are skipped.
     */
    public void getResourceData(){

        featherListData = new ArrayList<>();
        textureListData = new ArrayList<>();
        coolListData = new ArrayList<>();
        strokeListData = new ArrayList<>();
        dotsListData = new ArrayList<>();
        extraListData = new ArrayList<>();
        coupleListData = new ArrayList<>();
        gradientListData = new ArrayList<>();
        backgroundListData = new ArrayList<>();
        heartListData = new ArrayList<>();

        File dir = new File(getActivity().getFilesDir(), "resources");
        File[] folders = dir.listFiles();

        // A missing or empty resources folder leaves every list empty, so every strip shows nothing.
        if(folders == null || folders.length == 0)
            return;
        for(int i = 0 ; i < folders.length ; i++){
            File folder = folders[i];
            if(folder.isDirectory()){

                List<ResourceData> resourceDataList = new ArrayList<>();

                String name = folder.getName();
                LogUtils.debug(FragmentCreate.class,"Directory Name " + name);

                // Every entry in the folder is taken, with no check on file type. The order is
                // whatever listFiles returns, which Java does not guarantee, so strip order may
                // differ between devices.
                File[] files = folder.listFiles();
                for(int j = 0 ; j < files.length ; j++){
                    ResourceData model = new ResourceData(files[j].getName(),files[j].getAbsolutePath());
                    resourceDataList.add(model);
                }

                // Names are compared with equals, so the match is case-sensitive and folders must
                // carry exactly these strings.
                if(name.equals("background")){
                    backgroundListData.addAll(resourceDataList);
                }else if(name.equals("cool")){
                    coolListData.addAll(resourceDataList);
                }else if(name.equals("couples")){
                    coupleListData.addAll(resourceDataList);
                }else if(name.equals("extra")){
                    extraListData.addAll(resourceDataList);
                }else if(name.equals("feathers")){
                    featherListData.addAll(resourceDataList);
                }else if(name.equals("gradient")){
                    gradientListData.addAll(resourceDataList);
                }else if(name.equals("heart")){
                    heartListData.addAll(resourceDataList);
                }else if(name.equals("texture")){
                    textureListData.addAll(resourceDataList);
                }else if(name.equals("dot")){
                    dotsListData.addAll(resourceDataList);
                }else if(name.equals("strock")){
                    strokeListData.addAll(resourceDataList);
                }
            }
            LogUtils.debug(FragmentCreate.class,"===============================");

        }
    }
    /**
     * Wraps a decoded bitmap in a drawable sticker and adds it to the canvas; StickerAdapter taps
     * come through here.
     */
    public void addSticker(Bitmap bitmap){
        BitmapDrawable drawable = new BitmapDrawable(getResources(),bitmap);
        stickerView.addSticker(new DrawableSticker(drawable));
    }
    /**
     * Strip of texture tiles. A tap paints the chosen image into the selected text sticker instead
     * of adding a new sticker.
     */
    public class TextureStickerAdapter extends RecyclerView.Adapter<TextureStickerAdapter.MyViewHolder> {
        private List<ResourceData> dataSet;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.linMain)
            LinearLayout linMain;
            @BindView(R.id.imgSticker)
            AppCompatImageView imgSticker;
            public MyViewHolder(View view) {
                super(view);
                // Fills linMain and imgSticker through the matching _ViewBinding class.
                // onBindViewHolder reads both, so the bind must stay in the constructor.
                ButterKnife.bind(this,view);
            }

        }
        public TextureStickerAdapter(List<ResourceData> data){
            dataSet = data;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_images, parent, false);
            return new MyViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(TextureStickerAdapter.MyViewHolder holder, int position) {

            ResourceData model = dataSet.get(position);

            // Glide loads the tile preview from the file path asynchronously into the row image.
            Glide.with(getActivity())
                    .load(new File(model.getFilePath()))
                    .into(holder.imgSticker);
            // setOnClickListener replaces any listener left from an earlier bind of this recycled
            // holder, so a tap always acts on the item currently shown.
            holder.linMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        if(selectedTextSticker!=null) {
                            // The full image file is decoded on every tap. With no text sticker
                            // selected, only a toast is shown.
                            Bitmap bitmap = BitmapFactory.decodeFile(model.getFilePath());
                            selectedTextSticker.setTexture(bitmap);
                            stickerView.invalidate();
                        }else
                            AppUtils.show_toast(getActivity(),getString(R.string.please_select_texture));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
        @Override
        public int getItemCount() {
            return dataSet.size();
        }


    }
    /**
     * Image strip shared by the feather, stroke, dot, heart, extra, cool and couples lists. Each
     * tap decodes the file and adds it to the canvas as a new sticker.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.MyViewHolder> {
        private List<ResourceData> dataSet;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.linMain)
            LinearLayout linMain;
            @BindView(R.id.imgSticker)
            AppCompatImageView imgSticker;
            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this,view);
            }

        }
        public StickerAdapter(List<ResourceData> data){
            dataSet = data;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_images, parent, false);
            return new MyViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(StickerAdapter.MyViewHolder holder, int position) {

            ResourceData model = dataSet.get(position);

            Glide.with(getActivity())
                    .load(new File(model.getFilePath()))
                    .into(holder.imgSticker);
            holder.linMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // BitmapFactory.decodeFile returns null instead of throwing for a file it
                        // cannot decode; errors that do throw are only printed.
                        Bitmap bitmap = BitmapFactory.decodeFile(model.getFilePath());
                        addSticker(bitmap);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
        @Override
        public int getItemCount() {
            return dataSet.size();
        }


    }
    /**
     * Font strip. Each row shows the selected sticker's text, or the app name when nothing is
     * selected, in one font from the current language folder.
     */
    public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.MyViewHolder> {
        private List<String> fontList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtStyleFont)
            AppCompatTextView txtStyleFont;
            @BindView(R.id.linMain)
            LinearLayout linMain;
            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this,view);
            }
        }
        public FontsAdapter(List<String> data){
            fontList = data;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_design_style, parent, false);
            return new MyViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            String fileName = fontList.get(position);
            // The asset path is built from the language at bind time: a language_type of " English
            // " and a file A.ttf give fonts/english/A.ttf. The file names came from listFontFile
            // for a language, so they only resolve while language_type still names that same
            // folder.
            Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + AppUtils.language_type.trim().toLowerCase()+"/"+fileName);
            String text =  getString(R.string.app_name);
            // The preview text is read when the row binds, so it only changes when the strip
            // rebinds, for example after listFontFile installs a new adapter.
            if(selectedTextSticker!=null)
                text = selectedTextSticker.getText();
            holder.txtStyleFont.setText(text);
            holder.txtStyleFont.setTypeface(type);
            holder.linMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Applies the typeface this row was bound with to the selected sticker;
                    // invalidate then redraws the canvas with it.
                    if(selectedTextSticker!=null) {
                        selectedTextSticker.setTypeface(type);
                        stickerView.invalidate();
                    }else
                        AppUtils.show_toast(getActivity(),getString(R.string.please_select_font));

                }
            });
        }
        @Override
        public int getItemCount() {
            return fontList.size();
        }


    }
    /**
     * Used by both the background and gradient strips. A tap sets the chosen image as the canvas
     * background instead of adding a sticker.
     */
    public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.MyViewHolder> {
        private List<ResourceData> dataSet;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.linMain)
            LinearLayout linMain;
            @BindView(R.id.imgSticker)
            AppCompatImageView imgSticker;
            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this,view);
            }
        }
        public BackgroundAdapter(List<ResourceData> data){
            dataSet = data;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_images, parent, false);
            return new MyViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(BackgroundAdapter.MyViewHolder holder, int position) {

            ResourceData data = dataSet.get(position);

            Glide.with(getActivity())
                    .load(new File(data.getFilePath()))
                    .into(holder.imgSticker);
            holder.linMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        // setBackground replaces the white colour set in onCreateView, and any
                        // later pick replaces this one in turn.
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), BitmapFactory.decodeFile(data.getFilePath()));

                        stickerView.setBackground(drawable);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
        @Override
        public int getItemCount() {
            return dataSet.size();
        }


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // actionDone starts hidden, and every other call in this class also hides it, so only
        // actionNext is ever offered.
        inflater.inflate(R.menu.menu_create_fragment,menu);
        actionNext = menu.findItem(R.id.action_next);
        actionDone = menu.findItem(R.id.action_done);
        actionDone.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.action_next:
                try {

                    showAd();

                    // Flattens the canvas, stickers and background into one bitmap stored in
                    // AppUtils.bitmap before the next fragment is created.
                    AppUtils.bitmap = stickerView.createBitmap();
                    FragmentFinalView fragment = new FragmentFinalView();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Replaces this fragment in the main container without adding it to the back
                    // stack. Any exception is only printed, so the current screen stays as it is.
                    transaction.replace(R.id.main,fragment);
                    transaction.commit();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.action_done:


                // Closes every strip and shows linWidget. Both menu cases still return the
                // superclass result.
                actionDone.setVisible(false);
                lstBackgrounds.setVisibility(View.GONE);
                lstGradients.setVisibility(View.GONE);
                lstDesign.setVisibility(View.GONE);
                lstExtra.setVisibility(View.GONE);
                lstCouples.setVisibility(View.GONE);
                lstDotes.setVisibility(View.GONE);
                lstFeather.setVisibility(View.GONE);
                lstHearts.setVisibility(View.GONE);
                lstStrokes.setVisibility(View.GONE);
                lstCool.setVisibility(View.GONE);
                lstTexture.setVisibility(View.GONE);
                linWidget.setVisibility(View.VISIBLE);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 is the request code that showAddTextStickerDialog uses for AddGujaratiSticker.
        // addTextSticker reads AppUtils.typedName, selectedTypeFace and language_type, so those
        // must hold the new text when this result arrives.
        if(requestCode == 1001){
            if (resultCode == Activity.RESULT_OK) {

                LogUtils.debug(FragmentCreate.class,"Result Ok");
                addTextSticker();
            }
        }else {
            // A picked gallery image goes straight to a square crop with guidelines, asking for
            // output that fits inside the canvas's measured size; a 1080 by 1200 canvas asks for a
            // result no larger than that.
            if (requestCode == RESULT_LOAD && resultCode == Activity.RESULT_OK && null != data) {
                int width = stickerView.getMeasuredWidth();
                int height = stickerView.getMeasuredHeight();

                Uri selectedImage = data.getData();

                LogUtils.error(FragmentCreate.class, "Selected Image URI : " + selectedImage);

                // The crop is started on the host activity, so its result is delivered to the
                // activity's onActivityResult. The crop branch below runs only when that result is
                // passed on to this fragment.
                CropImage.activity(selectedImage).setGuidelines(CropImageView.Guidelines.ON).setCropShape(CropImageView.CropShape.RECTANGLE).setAspectRatio(1, 1).setRequestedSize(width, height, CropImageView.RequestSizeOptions.RESIZE_INSIDE).start(getActivity());
            }
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    // A successful crop is sent on to ApplyPhotoFilter with its URI as a string,
                    // and request code 300 brings the filtered result back below.
                    Uri resultUri = result.getUri();

                    LogUtils.error(FragmentCreate.class, "Result URI : " + resultUri);
                    Intent filterIntent = new Intent(getActivity(), ApplyPhotoFilter.class);
                    filterIntent.putExtra("imageURI", resultUri.toString());
                    startActivityForResult(filterIntent, 300);

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                    error.printStackTrace();
                } else if (result != null && result.getError() != null) {
                    // a cancelled crop comes back without a result or an error
                    Exception error = result.getError();
                    error.printStackTrace();
                }

            } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
                LogUtils.error(FragmentCreate.class, "on Activity Result");
                // The bitmap is taken from AppUtils.selectedBitmap rather than from the Intent, so
                // the filter screen must store it there before returning OK. It then becomes the
                // canvas background, like a tile from the background strip.
                BitmapDrawable drawable = new BitmapDrawable(getResources(),AppUtils.selectedBitmap);

                stickerView.setBackground(drawable);
            }

        }


    }
    /**
     * Rebuilds the font strip for AppUtils.language_type, mapping the English and Gujarati strings
     * to fonts/english and fonts/gujarati in assets. Any other value leaves listFiles null, the
     * loop's exception is caught, and the strip keeps its previous adapter. An empty folder has
     * the same result through the size check.
     */
    public void listFontFile(){
        AssetManager assetManager = getActivity().getAssets();
        String[] listFiles = null;
        fontNameList = new ArrayList<>();
        try {

            if(AppUtils.language_type.equals(getString(R.string.lang_english)))
                listFiles = assetManager.list("fonts/english");
            else if(AppUtils.language_type.equals(getString(R.string.lang_gujarati)))
                listFiles = assetManager.list("fonts/gujarati");

            for(int i = 0 ; i < listFiles.length ; i++){

                fontNameList.add(listFiles[i]);
            }
            if(fontNameList.size() > 0) {
                // A fresh adapter over the new list makes every row bind again, so the previews
                // pick up the current sticker text and language.
                fontAdapter = new FontsAdapter(fontNameList);
                lstDesign.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                lstDesign.setItemAnimator(new DefaultItemAnimator());
                lstDesign.setAdapter(fontAdapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Each strip button shows its own strip if it is hidden and hides it if it is shown, and hides
     * every other strip, so at most one strip is open at a time. Tapping linHearts opens
     * lstHearts, and tapping it again closes it. Branches that touch actionDone need the options
     * menu to exist already.
     */
    @Override
    public void onClick(View view) {

        if(view == linAddText){
            actionDone.setVisible(false);
            lstBackgrounds.setVisibility(View.GONE);
            lstGradients.setVisibility(View.GONE);
            lstDesign.setVisibility(View.GONE);
            lstExtra.setVisibility(View.GONE);
            lstCouples.setVisibility(View.GONE);
            lstDotes.setVisibility(View.GONE);
            lstCool.setVisibility(View.GONE);
            lstFeather.setVisibility(View.GONE);
            lstHearts.setVisibility(View.GONE);
            lstStrokes.setVisibility(View.GONE);
            lstTexture.setVisibility(View.GONE);
            // The chooser opens after every strip is closed; the text itself is added later,
            // through addTextSticker.
            showAddTextStickerDialog();
        }else if(view == linGradients) {
            actionDone.setVisible(false);

            lstBackgrounds.setVisibility(View.GONE);
            lstGradients.setVisibility(lstGradients.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            lstDesign.setVisibility(View.GONE);
            lstExtra.setVisibility(View.GONE);
            lstCouples.setVisibility(View.GONE);
            lstCool.setVisibility(View.GONE);
            lstDotes.setVisibility(View.GONE);
            lstFeather.setVisibility(View.GONE);
            lstHearts.setVisibility(View.GONE);
            lstStrokes.setVisibility(View.GONE);

            lstTexture.setVisibility(View.GONE);
        }else if(view == linBackgrounds){
            actionDone.setVisible(false);

            lstBackgrounds.setVisibility(lstBackgrounds.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            lstDesign.setVisibility(View.GONE);
            lstGradients.setVisibility(View.GONE);
            lstCool.setVisibility(View.GONE);
            lstExtra.setVisibility(View.GONE);
            lstCouples.setVisibility(View.GONE);
            lstDotes.setVisibility(View.GONE);
            lstFeather.setVisibility(View.GONE);
            lstHearts.setVisibility(View.GONE);
            lstStrokes.setVisibility(View.GONE);

            lstTexture.setVisibility(View.GONE);
        }else if(view == linGallery) {
            lstDesign.setVisibility(View.GONE);
            lstGradients.setVisibility(View.GONE);
            lstCool.setVisibility(View.GONE);
            lstExtra.setVisibility(View.GONE);
            lstCouples.setVisibility(View.GONE);
            lstDotes.setVisibility(View.GONE);
            lstFeather.setVisibility(View.GONE);
            lstHearts.setVisibility(View.GONE);
            lstStrokes.setVisibility(View.GONE);

            lstTexture.setVisibility(View.GONE);
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, RESULT_LOAD);
        }else if(view == linTexture){
            actionDone.setVisible(false);
            lstBackgrounds.setVisibility(View.GONE);
            lstGradients.setVisibility(View.GONE);
            lstDesign.setVisibility(View.GONE);
            lstExtra.setVisibility(View.GONE);
            lstCouples.setVisibility(View.GONE);
            lstTexture.setVisibility(lstTexture.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

            lstDotes.setVisibility(View.GONE);
            lstFeather.setVisibility(View.GONE);
            lstStrokes.setVisibility(View.GONE);
            lstCool.setVisibility(View.GONE);

            lstHearts.setVisibility(View.GONE);
        }else if(view == linCouples){
            actionDone.setVisible(false);
            lstBackgrounds.setVisibility(View.GONE);
            lstCool.setVisibility(View.GONE);
            lstGradients.setVisibility(View.GONE);
            lstDesign.setVisibility(View.GONE);
            lstExtra.setVisibility(View.GONE);
            lstCouples.setVisibility(lstCouples.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            lstDotes.setVisibility(View.GONE);
            lstFeather.setVisibility(View.GONE);
            lstHearts.setVisibility(View.GONE);
            lstStrokes.setVisibility(View.GONE);

            lstTexture.setVisibility(View.GONE);
        }else if(view == linDotes){
            actionDone.setVisible(false);
            lstBackgrounds.setVisibility(View.GONE);
            lstCool.setVisibility(View.GONE);
            lstGradients.setVisibility(View.GONE);
            lstDesign.setVisibility(View.GONE);
            lstExtra.setVisibility(View.GONE);
            lstCouples.setVisibility(View.GONE);
            lstDotes.setVisibility(lstDotes.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            lstFeather.setVisibility(View.GONE);
            lstHearts.setVisibility(View.GONE);
            lstStrokes.setVisibility(View.GONE);

            lstTexture.setVisibility(View.GONE);
        }else if(view == linExtra){
            actionDone.setVisible(false);
            lstBackgrounds.setVisibility(View.GONE);
            lstCool.setVisibility(View.GONE);
            lstGradients.setVisibility(View.GONE);
            lstDesign.setVisibility(View.GONE);
            lstExtra.setVisibility(lstExtra.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            lstCouples.setVisibility(View.GONE);
            lstDotes.setVisibility(View.GONE);
            lstFeather.setVisibility(View.GONE);
            lstHearts.setVisibility(View.GONE);
            lstStrokes.setVisibility(View.GONE);

            lstTexture.setVisibility(View.GONE);
        }else if(view == linFeather){
            actionDone.setVisible(false);
            lstBackgrounds.setVisibility(View.GONE);
            lstCool.setVisibility(View.GONE);
            lstGradients.setVisibility(View.GONE);
            lstDesign.setVisibility(View.GONE);
            lstExtra.setVisibility(View.GONE);
            lstCouples.setVisibility(View.GONE);
            lstDotes.setVisibility(View.GONE);
            lstFeather.setVisibility(lstFeather.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            lstHearts.setVisibility(View.GONE);
            lstStrokes.setVisibility(View.GONE);

            lstTexture.setVisibility(View.GONE);
        }else if(view == linFontStyle){

            actionDone.setVisible(false);
            lstBackgrounds.setVisibility(View.GONE);
            lstCool.setVisibility(View.GONE);
            lstGradients.setVisibility(View.GONE);
            // lstDesign is the font strip that listFontFile fills.
            lstDesign.setVisibility(lstDesign.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            lstExtra.setVisibility(View.GONE);
            lstCouples.setVisibility(View.GONE);
            lstDotes.setVisibility(View.GONE);
            lstFeather.setVisibility(View.GONE);
            lstHearts.setVisibility(View.GONE);
            lstStrokes.setVisibility(View.GONE);

            lstTexture.setVisibility(View.GONE);
        }else if(view == linHearts){
            actionDone.setVisible(false);
            lstBackgrounds.setVisibility(View.GONE);
            lstCool.setVisibility(View.GONE);
            lstGradients.setVisibility(View.GONE);
            lstDesign.setVisibility(View.GONE);
            lstExtra.setVisibility(View.GONE);
            lstCouples.setVisibility(View.GONE);
            lstDotes.setVisibility(View.GONE);
            lstFeather.setVisibility(View.GONE);
            lstHearts.setVisibility(lstHearts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            lstStrokes.setVisibility(View.GONE);

            lstTexture.setVisibility(View.GONE);
        }else if(view == linStrokes){
            actionDone.setVisible(false);
            lstBackgrounds.setVisibility(View.GONE);
            lstCool.setVisibility(View.GONE);
            lstGradients.setVisibility(View.GONE);
            lstDesign.setVisibility(View.GONE);
            lstExtra.setVisibility(View.GONE);
            lstCouples.setVisibility(View.GONE);
            lstDotes.setVisibility(View.GONE);
            lstFeather.setVisibility(View.GONE);
            lstHearts.setVisibility(View.GONE);
            lstStrokes.setVisibility(lstStrokes.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

            lstTexture.setVisibility(View.GONE);
        }else if(view == linCool){
            actionDone.setVisible(false);
            lstBackgrounds.setVisibility(View.GONE);
            lstCool.setVisibility(lstCool.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            lstGradients.setVisibility(View.GONE);
            lstDesign.setVisibility(View.GONE);
            lstExtra.setVisibility(View.GONE);
            lstCouples.setVisibility(View.GONE);
            lstDotes.setVisibility(View.GONE);
            lstFeather.setVisibility(View.GONE);
            lstHearts.setVisibility(View.GONE);
            lstStrokes.setVisibility(View.GONE);

            lstTexture.setVisibility(View.GONE);
        }else if(view == linTextColor){

            // The picker opens at initialTextColor. Only OK changes anything, applying the colour
            // to the selected text sticker; colours chosen while the picker is open are only
            // logged.
            ColorPickerDialogBuilder
                    .with(getActivity())
                    .setTitle(getString(R.string.select_text_color))
                    .initialColor(initialTextColor)
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {
                            // toHexString keeps the alpha byte of the colour int, so opaque red
                            // 0xFFFF0000 is logged as ffff0000.
                            String hex = Integer.toHexString(selectedColor);
                            LogUtils.debug(FragmentCreate.class, "Selected Color: 0x" + hex);
                        }
                    })
                    .setPositiveButton(getString(R.string.ok), new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                            if(selectedTextSticker!=null) {
                                selectedTextSticker.setTextColor(selectedColor);
                                stickerView.invalidate();
                            }else
                                AppUtils.show_toast(getActivity(),getString(R.string.please_select_color));
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .build()
                    .show();

        }
    }

    /**
     * The body is empty, so the calls from onCreateView and the next action have no effect.
     */
    public void showAd() {
    }
    /**
     * Listener for singleFlyOut. When the slide-out ends, it removes itself, clears the view's
     * animation and hides the view.
     */
    public class SingleFlyOutAnimation implements Animation.AnimationListener {

        View flyView;

        public SingleFlyOutAnimation(View flyView) {
            this.flyView = flyView;
        }

        public void onAnimationEnd(Animation animation) {
            animation.setAnimationListener(null);

            this.flyView.clearAnimation();
            this.flyView.setVisibility(View.GONE);
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }

    }
    /**
     * Starts the slide-in animation on a view. FlyInAnimation only clears the animation when it
     * ends, leaving visibility to the caller.
     */
    private void flyIn(View in) {
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.holder_bottom_fast);
        animation.setAnimationListener(new FlyInAnimation(in));
        in.startAnimation(animation);
    }
    /**
     * Slides hide out first. FlyOutAnimation's end callback then hides it and slides show in, so
     * the two views swap one after the other rather than at once.
     */
    public void flyOut(View hide, View show) {
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.holder_bottom_back_fast);
        animation.setAnimationListener(new FlyOutAnimation(hide, show));
        hide.startAnimation(animation);
    }

    private void singleFlyOut(View single) {
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.holder_bottom_back_fast);
        animation.setAnimationListener(new SingleFlyOutAnimation(single));
        single.startAnimation(animation);
    }
    public class FlyOutAnimation implements Animation.AnimationListener {

        View first;
        View second;

        public FlyOutAnimation(View firstView, View secondView) {
            this.first = firstView;
            this.second = secondView;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            animation.setAnimationListener(null);

            this.first.clearAnimation();
            this.first.setVisibility(View.GONE);
            // flyIn starts before VISIBLE is set, but both happen in the same callback, so the
            // view appears with its animation already running.
            flyIn(this.second);
            this.second.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }
    public class FlyInAnimation implements Animation.AnimationListener {

        View flyIn;

        public FlyInAnimation(View flyIn) {
            this.flyIn = flyIn;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            animation.setAnimationListener(null);
            this.flyIn.clearAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }
    /**
     * Builds the add-text chooser. English reveals the name field in the same dialog. Gujarati
     * starts AddGujaratiSticker with request code 1001 and closes the dialog, and onActivityResult
     * then adds the sticker.
     */
    public void showAddTextStickerDialog(){

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_add_text_sticker,null);

        dialog.setView(dialogView);

        AppCompatImageView imgClose = dialogView.findViewById(R.id.imgClose);
        RelativeLayout rlEnglish = dialogView.findViewById(R.id.rlEnglish);
        RelativeLayout rlGuj = dialogView.findViewById(R.id.rlGuj);
        LinearLayout linInput = dialogView.findViewById(R.id.linInput);
        TextInputEditText edtName = dialogView.findViewById(R.id.edtName);
        AppCompatButton btnCreateOwn = dialogView.findViewById(R.id.btnCreateOwn);

        final AlertDialog alertDialog = dialog.create();
        // Not cancelable, so back presses and outside taps do nothing. Only the close icon, the
        // Gujarati choice or a valid name dismisses it.
        alertDialog.setCancelable(false);
        // A transparent window background lets only the layout's own background show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rlEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlEnglish.setVisibility(View.GONE);
                rlGuj.setVisibility(View.GONE);
                linInput.setVisibility(View.VISIBLE);
            }
        });

        rlGuj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), AddGujaratiSticker.class);
                startActivityForResult(intent, 1001);
                alertDialog.dismiss();
            }
        });

        btnCreateOwn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A blank or whitespace-only name puts an error on the field and keeps the dialog
                // open.
                if (edtName.getText().toString().trim().isEmpty())
                    edtName.setError(getString(R.string.input_name_error));
                else {
                    edtName.setError(null);
                    // These globals are what addTextSticker reads, so they are set before it is
                    // called. The typeface is always this one English asset font, whatever font
                    // the strip showed before.
                    AppUtils.language_type = getString(R.string.lang_english);
                    AppUtils.typedName = edtName.getText().toString().trim();

                    AppUtils.selectedTypeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/english/AltamontePersonalUse.ttf");
                    addTextSticker();
                    alertDialog.dismiss();
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Adds a text sticker built from AppUtils.typedName, selectedTypeFace and language_type,
     * styled like the seed sticker in onCreateView, and makes it the selection. It does nothing
     * while stickerView is unbound, and typedName must be non-null or trim throws.
     */
    public void addTextSticker(){
        if(stickerView!=null) {

            TextSticker sticker = new TextSticker(getActivity());
            sticker.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sticker_transparent_background));
            sticker.setText(AppUtils.typedName.trim());
            sticker.setTypeface(AppUtils.selectedTypeFace);
            sticker.setLanguageType(AppUtils.language_type);
            sticker.setTextColor(Color.BLACK);
            sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            sticker.resizeText();
            stickerView.addSticker(sticker);
            stickerView.invalidate();
            selectedTextSticker = sticker;
        }
    }
}
