/*
 * Drives a chord-shape browser: the user picks a root and a chord type from two lists, a query
 * string is submitted to a single-thread search executor, and the chosen shape is drawn as dots on
 * a guitar neck view and in a zoom view. Shape lookups are native methods loaded from native-lib,
 * and each search task receives an increasing request id from runSearch. The activity also
 * restores neck orientation and list selections from the saved bundle, subscribes once to a
 * messaging topic, and starts ads initialization in the background. Two billing objects set isPro,
 * which gates ads, notations and root highlighting.
 */
package com.wellanor.ixnorio;

import a3.h_2;

import android.Manifest;
import android.app.FragmentManager;
import android.app.LocaleManager;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.op;
import com.google.firebase.messaging.FirebaseMessaging;

import app.dispatch.AlertBuilder;
import app.dispatch.AlertParams;
import compat.CompatActivity;
import app.dispatch.ItemClickHandler;
import app.dispatch.LocaleBridge;
import app.dispatch.LocaleStore;
import app.dispatch.TaskRunnable;

import app.ixnorio.ui.BannerAdListener;
import app.ixnorio.ui.BillingHelper;
import app.ixnorio.ui.BillingManager;
import app.ixnorio.ui.ChoiceDialogListener;
import app.ixnorio.ui.FretNote;
import app.ixnorio.ui.InterstitialLoadCallback;
import app.ixnorio.ui.ItemClickListener;
import app.ixnorio.ui.NotationLists;
import app.ixnorio.ui.NotationUtils;
import app.ixnorio.ui.SearchableInfoLoader;
import app.ixnorio.ui.SelectableListAdapter;
import app.ixnorio.ui.ShapeAdapter;
import app.ixnorio.ui.ShapeItem;
import app.ixnorio.ui.ShapeSearchTask;
import app.ixnorio.ui.TopicSubscribedListener;

import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import display.EdgeToEdgeHelper;

import z4.k_2;
import z4.m_2;

public class MainActivity extends CompatActivity
{

  static {
        // Runs once when the class is initialised, before any of the native methods below can be
        // called.
        System.loadLibrary("native-lib");
    }

  /**
   * These bodies live in the native library, so renaming a method or changing its signature breaks
   * the JNI binding.
   */
  public native int findAllShapes();
  public native int findShapesExactMatch(String str);
  public native int findShapesContaining(String str);
  public native int findShapesStartingWith(String str);
  public native int findShapesEndingWith(String str);
  public native String getShapeConstructor(int pos);

  public SearchableInfo searchableInfo;
  public SearchView searchView;

  public SelectableListAdapter rootAdapter;
  public SelectableListAdapter typeAdapter;
  public ShapeAdapter shapeAdapter;

  /**
   * Holds the shape index given to the latest runSearch. onSaveInstanceState saves it in place of
   * the adapter's position once a search task exists.
   */
  public int lastShapeSelection;
  /**
   * Incremented before each search, so every ShapeSearchTask gets a distinct and increasing
   * request id.
   */
  public int searchCounter;
  public Future searchTask;

  /**
   * Holds the two parts of the query. A fresh start sets "*" and "", so the first query is "*".
   * Both parts are saved and restored with the instance state.
   */
  public final String [] selectionStrings = new String [2];

  public AdView adView;
  public BillingHelper billingHelper;
  /**
   * Static, so it is shared by every instance of this activity. It runs the searchable-info load
   * and the ads initialization off the main thread.
   */
  public static final ExecutorService backgroundExecutor = Executors.newFixedThreadPool(2);
  public boolean adsInitialized;
  public boolean adsInitRequested;
  public op interstitialAd;
  /**
   * Has a single thread, so submitted searches run one at a time in the order they were submitted.
   */
  public static final ExecutorService searchExecutor = Executors.newSingleThreadExecutor();

  public BillingManager billingManager;

  /**
   * Static and reassigned on each onCreate. The back button and the zoom dismissal pop its back
   * stack.
   */
  public static FragmentManager fragmentManager;

  public Vector typeList;
  public GuitarArmView guitarArm;
  public ZoomView zoomView;
  public EditText queryEditText;

  /**
   * Cycles through 0 to 3 in rotate(). The current value picks the scale signs that the next
   * rotate call applies.
   */
  public int armOrientation;
  /**
   * Records whether invert() has flipped the view's Y scale against armScaleY.
   */
  public boolean armInverted = false;
  public float armScaleX = 1f;
  public float armScaleY = 1f;

  /**
   * Volatile, so a write made on another thread is seen by reads on the UI thread.
   */
  public volatile boolean isPro = false;

  public int picksSinceAd = 0;
  public long lastEventTime = 0L;

  @Override
  public final void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Extrai o idioma ativo do sistema.
    String activeLanguage;
    // LocaleManager exists only from API 33. Older versions read the system Resources
    // configuration instead. In both cases only the first locale's language is used.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
      activeLanguage = getSystemService(LocaleManager.class)
              .getSystemLocales().get(0).getLanguage();
    } else {
      activeLanguage = Resources.getSystem()
              .getConfiguration().getLocales().get(0).getLanguage();
    }

    // Define o valor padrão baseado no idioma DETECTADO no onCreate
    float defaultScale = "en".equals(activeLanguage) ? -1f : 1f;

    this.armScaleX = defaultScale;
    this.armScaleY = defaultScale;

    // Prioridade: O que está salvo vence o padrão
    if (savedInstanceState != null) {
      // A saved scale takes priority, and the language default is used only when its key is
      // missing from the bundle.
      this.armScaleX = savedInstanceState.getFloat("ArmScaleX", defaultScale);
      this.armScaleY = savedInstanceState.getFloat("ArmScaleY", defaultScale);

      // If the key is absent, the orientation falls back to 0.
      this.armOrientation = savedInstanceState.getInt("NextArmOrientation");
    }

    Context appCtx = getApplicationContext();
    ComponentName componentName = getComponentName();
    // The loader runs on a background thread. updateSearchView applies searchableInfo only when it
    // is non-null, so the menu may be built before the info arrives.
    backgroundExecutor.execute(new SearchableInfoLoader(this, appCtx, componentName, 1));

    // Configuração da Activity / UI

    setContentView(R.layout.activity_main);

    EdgeToEdgeHelper.enable(this);

    adView = findViewById(R.id.adView);

    queryEditText = findViewById(R.id.query_et);

    zoomView = findViewById(R.id.zoom_iv);

    // This must be set before any back press or zoom dismissal, because both use the static field.
    MainActivity.fragmentManager = getFragmentManager();

    if (adView != null) {
      adView.setAdListener(new BannerAdListener());
    }

    // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older versions skip
    // the request. The request code is 1.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
            && w.g.a(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
      // Permission is not granted, request it
      v.d_2.d(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
    }

    //firebase automático
    {
      SharedPreferences sp = getSharedPreferences("app_prefs", MODE_PRIVATE);

      // Once this flag is true, the whole subscription chain below is skipped. The listener built
      // below receives these same preferences.
      boolean already = sp.getBoolean("subscribed_to_topic", false);

      if (!already) {
        FirebaseMessaging messaging;
        // The messaging instance is fetched while holding the class lock.
        synchronized (FirebaseMessaging.class) {
          messaging = FirebaseMessaging.getInstance(r5.f_2.b());
        }
        m_2 topicsTask = messaging.h;
        j6.g subscribeContinuation = new j6.g(3);
        d4.l_2 mainExecutor = z4.i_2.a;
        m_2 subscribeTask = new m_2();
        // A continuation is registered on the instance's task and feeds the new subscribeTask. A
        // listener holding the preferences is then registered on subscribeTask. Both use the main
        // executor.
        topicsTask.b.f(new k_2(mainExecutor, subscribeContinuation, subscribeTask));
        topicsTask.o();
        subscribeTask.b.f(new k_2(mainExecutor, new TopicSubscribedListener(1, sp)));
        subscribeTask.o();
      }
    }

    // The request flag keeps the background initialization queued at most once per instance.
    // refreshProVisibility checks and sets the same pair of flags.
    if (!adsInitialized && !adsInitRequested) {
      adsInitRequested = true;
      // deixa o SDK inicializar em background
      Context appContext = getApplicationContext();
      backgroundExecutor.execute(new TaskRunnable(this, 3, appContext));
    }

    getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    //  inicialização do billing comprar pro
    billingHelper = new BillingHelper(this);

    // verifica status da compra
    billingManager = new BillingManager(this);
    //guitar stuff
    int selectedColor  = content.ColorHelper.getColor(this, R.color.selectedColor);
    int notSelectedColor  = content.ColorHelper.getColor(this, R.color.notSelectedColor);

    final ListView rootList = findViewById(R.id.rootList);
    final ListView typeList = findViewById(R.id.typeList);

    // The root and type adapters share the selected and unselected colours, so both lists
    // highlight in the same way.
    this.rootAdapter = new SelectableListAdapter(this, selectedColor, notSelectedColor);
    this.typeAdapter = new SelectableListAdapter(this, selectedColor, notSelectedColor);

    String[] roots = getResources().getStringArray(R.array.root_array);
    rootAdapter.items = new Vector(Arrays.asList(roots));
    rootAdapter.notifyDataSetChanged();

    rootList.setAdapter(rootAdapter);
    // The integer argument tells the shared listener class which list it serves: 0 here for roots,
    // 1 below for shapes.
    rootList.setOnItemClickListener(new ItemClickListener(this, 0));
    typeList.setAdapter(typeAdapter);

    String[] types = getResources().getStringArray(R.array.types_array);
    final Vector types_vec = new Vector(Arrays.asList(types));
    // Inside onCreate, the local ListView named typeList hides the Vector field of the same name.
    // That field is filled in onResume.
    typeList.setOnItemClickListener(new ItemClickHandler(this, 1, types_vec));

    int shapesSelection;
    final String query;

    // A fresh start selects shape 0 and searches "*".
    if (savedInstanceState == null) {
      shapesSelection = 0;
      selectionStrings[0] = "*";
      selectionStrings[1] = "";
      query = selectionStrings[0] + selectionStrings[1];
    }
    else {
      rootAdapter.selectedIndex = savedInstanceState.getInt("RootSelection");
      rootAdapter.notifyDataSetChanged();
      typeAdapter.selectedIndex = savedInstanceState.getInt("ChordSelection");
      typeAdapter.notifyDataSetChanged();
      // The saved query is the edit text's content, and it falls back to "*" if the key is
      // missing.
      query = savedInstanceState.getString("QueryString", "*");
      shapesSelection = savedInstanceState.getInt("ShapeSelection");
      selectionStrings[0] = savedInstanceState.getString("SelectionString0");
      selectionStrings[1] = savedInstanceState.getString("SelectionString1");
    }

    // The adapter starts empty, and the search below fills it.
    Vector shapes = new Vector(); // empty vector for first search
    ShapeAdapter shapeAdapter = new ShapeAdapter();
    shapeAdapter.selectedPosition = 0;
    shapeAdapter.shapes = shapes;
    shapeAdapter.activity = this;
    shapeAdapter.selectedColor = selectedColor;
    shapeAdapter.defaultColor = notSelectedColor;
    this.shapeAdapter = shapeAdapter;
    ListView shapeList = findViewById(R.id.shapeList);
    shapeList.setAdapter(this.shapeAdapter);
    shapeList.setOnItemClickListener(new ItemClickListener(this, 1));

    // The search must come after the adapter and queryEditText are set up, because runSearch
    // writes the query into the edit text.
    runSearch(shapesSelection, query);

    // The view may not be ready yet. onWindowFocusChanged calls this again, and the null guard
    // makes repeat calls return at once.
    initGuitarArm();

    // restaura estado de compra antes do anúncio
    Log.d("Tracing MainActivity", "refreshPurchaseState: checking PRO purchase...");

    // The purchase query is deferred until the billing helper is ready.
    billingHelper.runWhenReady(() -> billingManager.queryPurchases());

    // firstLaunch is static, so only the first onCreate in the process schedules this refresh.
    // Recreated activities skip it.
    if (MainActivity.firstLaunch) {
      MainActivity.firstLaunch = false;
      billingHelper.runWhenReady(this::refreshProVisibility);
    }
  }


  @Override
  public final boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.options_menu, menu);
    MenuItem item = menu.findItem(R.id.search);
    // If the action view is missing, searchView is null and updateSearchView returns without doing
    // anything.
    searchView = (SearchView) item.getActionView();
    // adiciona opções extras ao SearchEditText
    updateSearchView();
    return true;
  }


  @Override
  public final void onDestroy() {
    super.onDestroy();

    // Passing true interrupts a search that is already running on the search executor.
    if (searchTask != null)
      searchTask.cancel(true);

    searchView = null;

    // Interrompe consultas, handlers e tarefas pendentes do BillingHelper
        billingHelper.ended = true;
        // ended is set first, then queued handler callbacks and pending requests are dropped, and
        // only then is the client connection closed.
        billingHelper.handler.removeCallbacksAndMessages(null);
        billingHelper.pendingRequests.clear();
        billingHelper.billingClient.endConnection();

    // Libera referências de anúncios e fecha conexões
        interstitialAd = null;

        if (adView != null) {
            adView.setVisibility(View.GONE);
        }

        if (adView != null) {
            adView.a();
        }


  // Encerra conexão de billing manager

    billingManager.billingClient.endConnection();

  }

    @Override
    public final void onPause() {
            // The banner call is made before super.onPause here, and in onResume the banner call
            // comes after super.onResume.
            if (adView != null) adView.c();
            super.onPause();
    }
    @Override
    public final void onResume() {
            super.onResume();
            if (adView != null) adView.d();

            Log.d("Tracing MainActivity", "refreshPurchaseState: checking PRO purchase...");
            billingHelper.runWhenReady(() -> billingManager.queryPurchases());

            // The type list is rebuilt from resources on each resume, so it follows the current
            // language.
            typeList = new Vector(Arrays.asList(getResources().getStringArray(R.array.types_array)));
            // NotationLists reads these static fields, so they must be assigned before notations()
            // is called below.
            NotationLists.prefs = getSharedPreferences(getString(R.string.notation_settings_sp), MODE_PRIVATE);
            NotationLists.context = this;

            if (notationsShown) {
                typeAdapter.items = NotationLists.notations();
                typeAdapter.notifyDataSetChanged();
            } else {
                typeAdapter.items = typeList;
                typeAdapter.notifyDataSetChanged();
            }
    }


  @Override
  public final void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    setIntent(intent);
    // A search intent restarts the search at shape 0. Any other intent reselects the first shape
    // of the current results and redraws it.
    if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
      String query = intent.getStringExtra(SearchManager.QUERY);
      runSearch(0, query);
    }
    else { // unknown action, redo last search
      shapeAdapter.selectedPosition = 0;
      shapeAdapter.notifyDataSetChanged();
      final ShapeItem shape = shapeAdapter.getSelectedShape();
      updateGuitarShape(shape);
    }
  }


  @Override
      public final boolean onPrepareOptionsMenu(Menu menu){
          MenuItem item = menu.findItem(R.id.additional_features);

          // The title is recomputed each time the menu is prepared, so it follows the current
          // isPro value.
          item.setTitle(isPro ? R.string.pro_activated : R.string.explore_pro);
       return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {

    super.onWindowFocusChanged(hasFocus);

    if (hasFocus) {

      initGuitarArm();
        }
    }


  @Override
  public final void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    outState.putInt("RootSelection", rootAdapter.selectedIndex);
    outState.putInt("ChordSelection", typeAdapter.selectedIndex);
    // Once any search has been submitted, searchTask is non-null and the requested index is saved
    // instead of the adapter's position.
    outState.putInt("ShapeSelection", (searchTask == null) ? shapeAdapter.selectedPosition : lastShapeSelection);
    // runSearch wrote the query into this edit text, so its content is the query that onCreate
    // restores.
    outState.putString("QueryString", queryEditText.getText().toString());
    outState.putString("SelectionString0", selectionStrings[0]);
    outState.putString("SelectionString1", selectionStrings[1]);

       // salva estado do braço
      outState.putFloat("ArmScaleX", armScaleX);
      outState.putFloat("ArmScaleY", armScaleY);
      outState.putInt("NextArmOrientation", armOrientation);
  }

    /**
     * Handles both a ViewStub that still needs inflating and an already inflated GuitarArmView.
     * Once guitarArm is set, later calls do nothing.
     */
    public final void initGuitarArm() {
        if (guitarArm != null) {
            return;
        }

        View guitarArmView = findViewById(R.id.guitar_arm);

        if (guitarArmView instanceof ViewStub) {
            guitarArm = (GuitarArmView) ((ViewStub) guitarArmView).inflate();
        } else if (guitarArmView instanceof GuitarArmView) {
            guitarArm = (GuitarArmView) guitarArmView;
        }

        if (guitarArm != null) {
            // Applies the stored scales only. Any invert() flip is not included here.
            guitarArm.setScaleX(armScaleX);
            guitarArm.setScaleY(armScaleY);

            if (shapeAdapter != null) {
                updateGuitarShape(shapeAdapter.getSelectedShape());
            }
        }
    }

  public void closeAd(View view)
  {
        // A non-PRO user gets a toast and a deferred ad refresh. A PRO user gets the banner and
        // the tapped view hidden.
        if (!this.isPro)  {
            Context context = getApplicationContext();
            String toastProText = getString(R.string.locked_feature_ads);
            Toast.makeText(context, toastProText, Toast.LENGTH_LONG).show();
            billingHelper.runWhenReady(this::refreshProVisibility);
                return;
        }

    // for PRO, get rid of ads and previous feature variable
          if (adView != null) adView.setVisibility(View.GONE);

          view.setVisibility(View.GONE);
      }

      /**
       * Same action as the MenuItem overload below, so it can be wired both to a button and to a
       * menu entry.
       */
      public void getProVersion_act(View view)
  {
    Intent intent = new Intent(this, getProVersionActivity.class);
    startActivity(intent);
  }

      public void getProVersion_act(MenuItem item){
          Intent intent = new Intent(this, getProVersionActivity.class);
          startActivity(intent);
  }

  public void show_about(MenuItem item)
  {
    Intent intent = new Intent(this, AboutActivity.class);
    startActivity(intent);
  }

  public void showLanguagePicker(MenuItem item)
  {
    // These codes are parallel to options, index by index. Index 0 is empty and stands for the
    // system language.
    final String[] languageCodes = {"", "pt-BR", "en"}; // Vazio = Sistema

    CharSequence[] options = {
            getText(R.string.language_system),
            getText(R.string.language_portuguese),
            getText(R.string.language_english)
    };

    // Idiomas definidos para o app (lista vazia = idioma do sistema)
    final c0.i_2 currentLocaleList;
    // When c0.c_2.b() is true, the list comes from the locale manager. Otherwise the stored list
    // is used, and c0.i_2.b is the fallback in both branches.
    if (c0.c_2.b()) {
      Object localeManager = LocaleStore.getLocaleManager();
      if (localeManager != null) {
        LocaleList appLocales = LocaleBridge.getApplicationLocales(localeManager);
        currentLocaleList = new c0.i_2(new c0.j_2(appLocales));
      } else {
        currentLocaleList = c0.i_2.b;
      }
    } else if (LocaleStore.storedLocales != null) {
      currentLocaleList = LocaleStore.storedLocales;
    } else {
      currentLocaleList = c0.i_2.b;
    }
    int checkedItem = 0;

    Locale appLocale = currentLocaleList.a.a.get(0);
    if (appLocale != null) {
      // With no app locale, item 0 stays checked. "pt" checks item 1, and any other language, such
      // as "en", checks item 2.
      checkedItem = appLocale.getLanguage().equals("pt") ? 1 : 2;
    }

    AlertBuilder builder = new AlertBuilder(this);
    AlertParams params = builder.params;
    params.title = params.context.getText(R.string.app_language);

    params.items = options;
    // The listener receives both the code array and the current list, so it can map the chosen
    // index back to a locale.
    params.itemClickListener = new ChoiceDialogListener(languageCodes, currentLocaleList);
    params.checkedItem = checkedItem;
    params.checked = true;

    params.negativeButtonText = params.context.getText(android.R.string.cancel);
    builder.create().show();
  }

    //botão
    public void invert(View view)
    {
        // A tap before the neck view exists is ignored.
        if (guitarArm == null) {
            return;
        }

        // Only the view's Y scale is toggled against armScaleY. armScaleY is left as is, so this
        // flip is not saved and the next rotate() sets Y again.
        if (!armInverted) {
            guitarArm.setScaleY(-armScaleY);
            armInverted = true;
        } else {
            guitarArm.setScaleY(armScaleY);
            armInverted = false;
        }

    }


    //botão
  public void rotate(View view)
  {
    View arm = guitarArm;
    if (arm == null) { return; }
      // Trace: orientation 0 gives X=-1, Y=1; 1 gives -1, -1; 2 gives 1, -1; 3 gives 1, 1. The
      // value then advances, wrapping from 3 back to 0.
      boolean invertX = (armOrientation == 0 || armOrientation == 1);
      boolean invertY = (armOrientation == 1 || armOrientation == 2);
      armScaleX = invertX ? -1f : 1f;
      armScaleY = invertY ? -1f : 1f;

      arm.setScaleX(armScaleX);
      arm.setScaleY(armScaleY);

    armOrientation = (armOrientation + 1) % 4;
  }

  public void play(View view)
  {
      if (guitarArm != null) {
          int[] notes = guitarArm.state.notes;
          // playing is set before the strum starts, so taps are ignored while it is true. The
          // second argument is the last index of the notes array's first dimension.
          if (!guitarArm.playing) {
              guitarArm.playing = true;
              guitarArm.playStrum(notes, guitarArm.notes.length - 1);
          }
      }
  }

    //botão zoom_iv view
  public void dismissZoomFragment(View view)
  {
    // Pops whatever fragment is on top of the back stack.
    fragmentManager.popBackStackImmediate();
  }

  @Override
  public final void onBackPressed()
  {
    // If there was nothing to pop, the default back handling runs and then the task is moved to
    // the back.
    if(!fragmentManager.popBackStackImmediate()){
      super.onBackPressed();
      moveTaskToBack(true);
    }

  }

public static boolean firstLaunch = true;

public final void loadInterstitialAd() {
    // Nothing loads for PRO users, before ads initialization finishes, on a closing activity, or
    // when an ad is already held in interstitialAd.
    if (isPro || !adsInitialized) return;
    if (isFinishing() || isDestroyed()) return;

    if (interstitialAd != null) {
        Log.d("Tracing MainActivity", "Interstitial already loaded.");
        return;
    }

    a3.g adRequestBuilder = new a3.g(0);

    // The load result is handled by InterstitialLoadCallback, which holds this activity.
    m3.a_2.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new h_2(adRequestBuilder), new InterstitialLoadCallback(this));
}

    /**
     * Shows or hides the banner, the close button and the get-PRO text according to isPro. For
     * non-PRO users it also loads ads once initialization is done.
     */
    public final void refreshProVisibility() {
        if (isPro) {
            if (adView != null) adView.setVisibility(View.GONE);
            View closeBtn = findViewById(R.id.closeAd_iv);
            View getProText = findViewById(R.id.getPro_tv);
            if (closeBtn != null) closeBtn.setVisibility(View.GONE);
            if (getProText != null) getProText.setVisibility(View.GONE);
            interstitialAd = null;
            if (adView != null) adView.setVisibility(View.GONE);
        } else {
            if (adView != null) adView.setVisibility(View.VISIBLE);
            View closeBtn = findViewById(R.id.closeAd_iv);
            View getProText = findViewById(R.id.getPro_tv);
            if (closeBtn != null) closeBtn.setVisibility(View.VISIBLE);
            if (getProText != null) getProText.setVisibility(View.VISIBLE);

            // If initialization is still missing, it is queued at most once and the method
            // returns. Loading then needs a later call to this method.
            if (!isPro && !isFinishing() && !isDestroyed()) {
                if (!adsInitialized) {
                    if (!adsInitRequested) {
                        adsInitRequested = true;
                        Context appContext = getApplicationContext();
                        backgroundExecutor.execute(new TaskRunnable(this, 3, appContext));
                    }
                    Log.d("Tracing MainActivity", "Waiting for MobileAds initialization before loading ads.");
                    return;
                }
                if (adView != null) {
                    a3.g adRequestBuilder = new a3.g(0);
                    adView.b(new h_2(adRequestBuilder));
                }
                loadInterstitialAd();
            }
        }
    }

    // Método chamado pela interface
    public void show_hide_notations(View view) {
        // Non-PRO users only get a toast and a deferred refresh. PRO users toggle notationsShown
        // and swap the type list's items.
        if(!isPro){
            Context context = getApplicationContext();
            String toastProText = getString(R.string.locked_feature_notations);
            Toast.makeText(context, toastProText, Toast.LENGTH_LONG).show();
            billingHelper.runWhenReady(this::refreshProVisibility);
            return;
        }
      if (notationsShown) {
          notationsShown = false;
          ((ImageView) view).setImageResource(R.drawable.ic_off_notations);
          typeAdapter.items = typeList;
          typeAdapter.notifyDataSetChanged();
      } else {
          notationsShown = true;
          ((ImageView) view).setImageResource(R.drawable.ic_commom_notations);
          typeAdapter.items = NotationLists.notations();
          typeAdapter.notifyDataSetChanged();
      }
    }

    /**
     * Read by onResume, so the chosen list survives a pause and resume.
     */
    public boolean notationsShown = false;

  public final void updateSearchView()
  {
    if (searchView == null)
      return;

    if (searchableInfo != null)
      searchView.setSearchableInfo(searchableInfo);
    CharSequence hint = getText(R.string.search_hint);
    searchView.setQueryHint(hint);
    searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
  }


  public final void runSearch(int shapeSelection, String query)
  {

    // A null query becomes the empty string, so the edit text and the task never receive null.
    if (query == null)
      query = "";

    queryEditText.setText(query);

    lastShapeSelection = shapeSelection;

    // Pre-increment: the first search gets id 1, the next gets 2, and so on.
    int requestId = ++searchCounter;

    if (searchTask != null)
      searchTask.cancel(true); // allow only one thread at time

    Context context = getApplicationContext();
    ShapeSearchTask search = new ShapeSearchTask(this, context, query, requestId, shapeSelection);

    searchTask = searchExecutor.submit(search);
  }

  /**
   * Returns early if the neck view or the shape is null. Otherwise it stores the shape in the
   * view's state, redraws the dots and updates the zoom view.
   */
  public final void updateGuitarShape(ShapeItem shape)
  {
    GuitarArmView arm = guitarArm;
    if (arm == null || shape == null)
      return;

    boolean pro = isPro;
    FretNote[][] notes = arm.notes;
    arm.state = shape;
    Drawable ball = w.b_2.b(arm.getContext(), R.drawable.ball);
    Drawable rootBall = w.b_2.b(arm.getContext(), R.drawable.ball_root);

    // This value is kept if parsing or noteValue throws.
    int rootNote = 11;
    try {
      String name = shape.label;
      String rootName;
      // Example: "C#m" becomes "C_SHARP", "Bb7" becomes "B_FLAT", "Am" becomes "A", and a null or
      // empty label becomes "E".
      if (name != null && !name.isEmpty()) {
        rootName = name.substring(0, 1);
        if (name.length() >= 2) {
          String accidental = name.substring(1, 2);
          if (accidental.equals("#")) {
            rootName += "_SHARP";
          } else if (accidental.equals("b")) {
            rootName += "_FLAT";
          }
        }
      } else {
        rootName = "E";
      }
      rootNote = NotationUtils.noteValue(rootName);
    } catch (Exception e) {
      // mantém a nota padrão
    }
    int rootPitch = NotationUtils.pitchClass(rootNote);

    // marca em cada corda a casa do acorde; a tônica ganha destaque na versão PRO
    for (int string = 0; string < 6; string++) {
      // Walks 6 strings by 17 frets, so both arm.notes and shape.notes must be at least that
      // large.
      for (int fret = 0; fret < 17; fret++) {
        ImageView ballView = ((GuitarFretStringView) notes[string][fret].view).getBall();
        if (ballView != null) {
          int shapeFret = shape.notes[string];
          // A negative fret never matches, so every dot on that string is hidden.
          if (shapeFret >= 0 && shapeFret == fret) {
            // The root dot is used only when the note's pitch class matches the root and the user
            // is PRO.
            if (NotationUtils.pitchClass(notes[string][fret].note) == rootPitch && pro) {
              ballView.setImageDrawable(rootBall);
            } else {
              ballView.setImageDrawable(ball);
            }
            ballView.setVisibility(View.VISIBLE);
          } else {
            ballView.setVisibility(View.INVISIBLE);
          }
        }
      }
    }

    Log.d("Tracing MainActivity", "updateGuitar -> isPro = " + isPro);

    if (zoomView != null) {
      zoomView.setImageResource(shape.imageResId);
      // The empty sentinel clears the zoom view's text instead of showing its label.
      if (shape == ShapeItem.EMPTY) {
        zoomView.setText("");
      } else {
        zoomView.setText(shape.label);
      }
    }
  }

}
