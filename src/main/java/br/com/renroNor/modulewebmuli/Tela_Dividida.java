package br.com.renroNor.modulewebmuli;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;

/**
 * Shows two independent WebViews side by side, each with its own address field, go button,
 * back/forward buttons, progress indicator and history; buttons act only on their own pane.
 */
public class Tela_Dividida extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela__dividida);
        // Built once and reused by every click on the home button; each click starts a new Main on
        // top of this activity, which is not finished and stays on the back stack.
        final Intent it2 = new Intent(this, Main.class);

        // These locals are final because the anonymous listeners and clients below capture them.
        final WebView dividida1 = (WebView) findViewById(R.id.WebDivider1); //Primeira parte da Tela dividida
        final WebView dividida2 = (WebView) findViewById(R.id.WebDivider2); //Segunda tela da tela dividida

        final ImageButton inicio = (ImageButton) findViewById(R.id.inicio); //Botão de voltar a página inicial
        final ImageButton voltarD1 = (ImageButton) findViewById(R.id.voltar1); //Botão de voltar a página na primeira view
        final ImageButton voltarD2 = (ImageButton) findViewById(R.id.voltar2); //Botão de voltar a página na segunda view
        final ImageButton avancarD1 = (ImageButton) findViewById(R.id.avancar1); //Botão de avançar página na primeira view
        final ImageButton avancarD2 = (ImageButton) findViewById(R.id.avancar2); //Botão de avançar página na segunda view
        final View progressD1 = findViewById(R.id.progressoD1); //Progresso da página na primeira view
        final View progressD2 = findViewById(R.id.progressoD2); //Progresso da página na segunda view
        final ImageButton ir1 = (ImageButton) findViewById(R.id.buscar1); //Botão de buscas da primeira view
        final ImageButton ir2 = (ImageButton) findViewById(R.id.ir2); //Botão de buscas da segunda view
        final EditText link1 = (EditText) findViewById(R.id.DigitarLink1); //Edit text da Pesquisa da primeira view
        final EditText link2 = (EditText) findViewById(R.id.DigitarLink2); //Edit text da Pesquisa da segunda view

        //Primeira view dentro da tela principal
        progressD1.setVisibility(View.INVISIBLE); //Invisibiliza o progresso da primeira view
        dividida1.loadUrl("https://google.com"); //Abre um link inicial na primeira view
        // Setting a WebViewClient makes links load inside this pane instead of opening an external
        // browser; it also toggles this pane's progress indicator.
        dividida1.setWebViewClient(new WebViewClient()
        {
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                // Shown on every navigation, including back, forward and typed links, and hidden
                // again only by onPageFinished.
                progressD1.setVisibility(View.VISIBLE);//Progresso como visivel enquanto a página do link é carregada
            }

            public void onPageFinished(WebView view, String url)
            {
                progressD1.setVisibility(View.INVISIBLE); //INvisibiliza o progresso da página quando a página fica finalmente carregada
            }

            public void onReceiveError(WebView view, int errorCode, String description, String failingUrl)
            {

            }
        });

        // aplica o código Java Script no Settings da WebView
        dividida1.getSettings().setJavaScriptEnabled(true);

        voltarD1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (dividida1.canGoBack())
                { // verifica se o browser pode retornar à URL anterior
                    dividida1.goBack(); // navega para a URL anterior
                    // caso não exista mais link na stack, não faz nada
                }
            }
        });
        avancarD1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (dividida1.canGoForward())
                { // verifica se o browser pode avançar para a próxima URL
                    dividida1.goForward(); // navega para a próxima URL
                    // caso não exista mais link na stack, não faz nada
                }
            }
        });

        //Segunda view dentro da Tela Principal
        progressD2.setVisibility(View.INVISIBLE); //Invisibiliza o progresso da segunda view
        dividida2.loadUrl("https://google.com"); //Abre um link inicial na segunda view
        // Same setup as the first pane but bound only to dividida2 and progressD2, so the two
        // panes load and navigate independently.
        dividida2.setWebViewClient(new WebViewClient()
        {
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                progressD2.setVisibility(View.VISIBLE); //Progresso como visivel enquanto a página do link é carregada
            }

            public void onPageFinished(WebView view, String url)
            {
                progressD2.setVisibility(View.INVISIBLE); //INvisibiliza o progresso da página quando a página fica finalmente carregada
            }

            public void onReceiveError(WebView view, int errorCode, String description, String failingUrl)
            {

            }
        });

        // aplica o código Java Script no Settings da WebView
        dividida2.getSettings().setJavaScriptEnabled(true);

        voltarD2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (dividida2.canGoBack())
                { // verifica se o browser pode retornar à URL anterior
                    dividida2.goBack(); // navega para a URL anterior
                    // caso não exista mais link na stack, não faz nada
                }
            }
        });
        avancarD2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (dividida2.canGoForward())
                { // verifica se o browser pode avançar para a próxima URL
                    dividida2.goForward(); // navega para a próxima URL
                    // caso não exista mais link na stack, não faz nada
                }
            }
        });

        inicio.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {startActivity(it2);}
        });
        ir1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {String url = link1.getText().toString(); dividida1.loadUrl(url.matches("\\w+://.*") ? url : "https://" + url); }
        });
        ir2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {String url = link2.getText().toString(); dividida2.loadUrl(url.matches("\\w+://.*") ? url : "https://" + url); }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        // Returning true is what makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Consumes the settings click without doing anything else.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
