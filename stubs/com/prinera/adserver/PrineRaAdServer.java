// Stand-in for the PrineRa ad server: serves on loopback, per ad type, the ad it is given.
package com.prinera.adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PrineRaAdServer
{
    private final HttpServer m_server;
    // Type name to the ad's JSON answer.
    private final Map<String, String> m_ads = new ConcurrentHashMap<>();

    // Starts at a free port.
    public PrineRaAdServer() throws IOException
    {
        m_server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress() , 0 ) , 0 );
        m_server.createContext( "/" , new HttpHandler()
        {
            @Override
            public void handle( HttpExchange _exchange ) throws IOException
            {
                String query = _exchange.getRequestURI().getQuery();
                String ad = query != null && query.startsWith( "type=" ) ? m_ads.get( query.substring( 5 ) ) : null;
                if( ad == null )
                {
                    _exchange.sendResponseHeaders( 204 , -1 );
                }
                else
                {
                    byte[] body = ad.getBytes( StandardCharsets.UTF_8 );
                    _exchange.sendResponseHeaders( 200 , body.length );
                    try( OutputStream out = _exchange.getResponseBody() )
                    {
                        out.write( body );
                    }
                }
                _exchange.close();
            }
        });
        m_server.start();
    }

    public void AddAd( String _type , int _id , String _data )
    {
        m_ads.put( _type , "{\"id\":" + _id + ",\"data\":" + JSONObject.quote( _data ) + "}" );
    }

    public String GetUrl()
    {
        return "http://127.0.0.1:" + m_server.getAddress().getPort() + "/ad";
    }
}
