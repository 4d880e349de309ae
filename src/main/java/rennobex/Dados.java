package rennobex;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TreeMap;

/**
 * Classe que armazena todos os dados distintos do Gestor
 */
public class Dados implements Serializable
{

    /**
     * A policy lives in exactly one of segurosVenda and segurosVendidos, keyed by its code.
     * adicionaSeguroCliente and removerSeguroCliente move it between them.
     */
    private TreeMap<String,Seguro> segurosVenda; //Força-se apenas um treemap de segurosVenda para a aceder sempre independentemente do tipo de seguro
    private TreeMap<String,Seguro> segurosVendidos; //Segue o mesmo princípio anterior
    private TreeMap<String,Cliente> clientes;
    private TreeMap<String,Clausula> clausulas;
    /**
     * Keyed by clause code, so each clause has exactly one policy type. The type is the short
     * class name produced by metodoAux.
     */
    private TreeMap<String,String> assoc; //associa codigos de clausulas a tipos de seguro
    /**
     * The store's current date. New policies and new sales take it, and avancarAno moves it by one
     * year.
     */
    private GregorianCalendar data;

    /**
     * Construtor sem parâmetros
     */
    public Dados()
    {
        this.segurosVenda = new TreeMap<String,Seguro>();
        this.segurosVendidos = new TreeMap<String,Seguro>();
        this.clientes = new TreeMap<String, Cliente>();
        this.clausulas = new TreeMap<String, Clausula>();
        this.assoc = new TreeMap<String, String>();
        this.data = new GregorianCalendar();
    }

    /**
     * Construtor com todos os parâmetros
     * @param sv registo ativo dos seguros para venda da empresa de seguros
     * @param spv registo ativo dos seguros vendidos
     * @param clients registo ativo dos clientes da empresa de seguros
     * @param claus registo ativo das clausulas dos seguros
     * @param asso registo ativo das associações entre clausulas e seguros
     * @param d Data atual
     */
    public Dados(TreeMap<String,Seguro> sv,TreeMap<String,Seguro> spv, TreeMap<String,Cliente> clients,TreeMap<String, Clausula> claus, TreeMap<String, String> asso, GregorianCalendar d)
    {
        // Each entry is cloned, so later changes to the caller's maps or objects do not reach this
        // store.
        this.segurosVenda = new TreeMap<String,Seguro>();
        for(String s : sv.keySet())
        this.segurosVenda.put(s,sv.get(s).clone());

        this.segurosVendidos = new TreeMap<String,Seguro>();
        for(String s : spv.keySet())
        this.segurosVendidos.put(s,spv.get(s).clone());

        this.clientes = new TreeMap<String, Cliente>();
        for(String s : clients.keySet())
        this.clientes.put(s,clients.get(s).clone());

        this.clausulas = new TreeMap<String, Clausula>();
        for(String s : claus.keySet())
        this.clausulas.put(s,claus.get(s).clone());

        this.assoc = new TreeMap<String, String>();
        for(String s : asso.keySet())
        this.assoc.put(new String(s),new String(asso.get(s)));

        // The calendar is stored as given, not copied. clone() passes a copy of its calendar for
        // that reason.
        this.data = d;
    }

    /**
     * Construtor de cópia
     * @param d Dados a copiar
     */
    public Dados(Dados d)
    {
        // The getters already return new maps of cloned entries, so the copy shares no policies,
        // clients or clauses with d.
        this.segurosVenda = d.getSegurosVenda();
        this.segurosVendidos = d.getSegurosVendidos();
        this.clientes = d.getClientes();
        this.clausulas = d.getClausulas();
        this.assoc = d.getAssoc();
        // The calendar is cloned separately because getData returns the live instance.
        this.data = (GregorianCalendar) d.getData().clone();
    }

    /**
     * Retorna a data atual
     * @return Data atual
     */
    public GregorianCalendar getData()
    {
        // This returns the live calendar, not a copy. Changing it changes the store date.
        // adicionaSeguroCliente clones it before using it as a start date.
        return this.data;
    }

    /**
     * Retorna o registo ativo dos seguros para venda
     * @return registo ativo dos seguros para venda
     */
    public TreeMap<String,Seguro> getSegurosVenda()
    {
        // A new map of cloned policies, so callers cannot change the stored ones through it.
        TreeMap<String,Seguro> aux = new TreeMap<String,Seguro>();
        for(String s : segurosVenda.keySet())
            aux.put(s,segurosVenda.get(s).clone());
        return aux;
    }

     /**
     * Retorna o registo ativo dos seguros vendidos
     * @return registo ativo dos seguros vendidos
     */
    public TreeMap<String,Seguro> getSegurosVendidos()
    {
        TreeMap<String,Seguro> aux = new TreeMap<String,Seguro>();
        for(String s : segurosVendidos.keySet())
            aux.put(s,segurosVendidos.get(s).clone());
        return aux;
    }

     /**
     * Retorna o registo ativo dos clientes
     * @return registo ativo dos clientes
     */
    public TreeMap<String,Cliente> getClientes()
    {
        TreeMap<String,Cliente> aux = new TreeMap<String,Cliente>();
        for(String s : clientes.keySet())
            aux.put(s,clientes.get(s).clone());
        return aux;
    }

     /**
     * Retorna o registo ativo das clausulas
     * @return registo ativo das clausulas
     */
    public TreeMap<String, Clausula> getClausulas()
    {
        TreeMap<String, Clausula> aux = new TreeMap<String, Clausula>();
        for(String s : clausulas.keySet())
            aux.put(s,clausulas.get(s).clone());
        return aux;
    }

     /**
     * Retorna o registo ativo das associações
     * @return registo ativo das associações
     */
    public TreeMap<String, String> getAssoc()
    {
        // A new map is returned. String values are immutable, so they can be shared.
        TreeMap<String, String> aux = new TreeMap<String,String>();
        for(String s : assoc.keySet())
            aux.put( s, assoc.get(s));
        return aux;
    }

    /**
     * Adiciona um seguro ao registo dos seguros para venda
     * @param s novo seguro para venda
     */
    public void addSeguroVenda(Seguro s)
    {
        segurosVenda.put(s.getCodigo(),s.clone());
    }

    /**
     * Remove o seguro com o codigo passado por parâmetro do registo dos seguros para venda
     * @param s codigo do seguro para remoção do registo
     */
    public void removeSeguroVenda(String s)
    {
        segurosVenda.remove(s);
    }

    /**
     * Adiciona um seguro vendido ao respetivo registo
     * @param s seguro para adicionar ao registo
     */
    public void addSeguroVendido(Seguro s)
    {
        segurosVendidos.put(s.getCodigo(),s.clone());
    }

    /**
     * Remove seguro do registo de seguros já vendidos
     * @param s codigo do seguro para remover do registo
     */
    public void removeSeguroVendido(String s)
    {
        segurosVendidos.remove(s);
    }

    /**
     * Adiciona um cliente ao registo de clientes
     * @param c novo cliente para adicionar
     */
    public void addCliente(Cliente c)
    {
        clientes.put(c.getCodigo(), c.clone());
    }

    /**
     * Remove cliente do registo de clientes
     * @param s codigo do cliente para remover
     */
    public void removeCliente(String s)
    {
        clientes.remove(s);
    }

    /**
     * Adiciona uma clausula ao registo de clausulas
     * @param c Clausula para adicionar ao registo
     */
    public void addClausula(Clausula c)
    {
        clausulas.put(c.getCodigo(), c.clone());
    }

    /**
     * Retorna o número de clientes com pelo menos um seguro
     * @return Número de clientes com pelo menos um seguro
     */
    public int getNumeroClientesComSeguros()
    {
        int i = 0;
        for(Cliente c : clientes.values())
        {
            // A client counts once however many codes it lists. With no clients the result is 0.
            if( c.getSeguros().size() > 0 )
                i++;
        }
        return i;
    }


    /**
     * Devolve o valor a pagar pelo seguro com codigo CodSeguro
     * @param CodSeguro Codigo do seguro
     * @return Valor a pagar pelo seguro com codigo CodSeguro
     */
    public double getValorPagar(String CodSeguro)
    {
        // Precondition: CodSeguro is a sold policy.
        return segurosVendidos.get(CodSeguro).getPrecoAnual();
    }

    /**
     * Retorna se o seguro com o código passado como parâmetro já foi pago ou está em atraso
     * @param codSeguro Código do seguro
     * @return Flag de pago (true) ou atrasado (false)
     */
    public boolean getPagoOuAtraso(String codSeguro)
    {
        return segurosVendidos.get(codSeguro).getPago();
    }

    /**
     * Devolve os Codigos de todos os Seguros que se  encontram em Atraso
     * @return Array com todos os Codigos dos seguros em Atraso
     */
    public ArrayList<String> getSegurosAtraso()
    {
        ArrayList<String> codigos = new ArrayList<String>();
        // Codes come in the key order of segurosVendidos. The list is empty when everything is
        // paid.
        for(Seguro s : segurosVendidos.values())
            if( s.getPago() != true )
                codigos.add(s.getCodigo() );
        return codigos;
    }

    /**
     * Retorna se o cliente com o código passado como parâmetro tem alguma seguro em atraso
     * @param s codigo do cliente a procurar
     * @return flag de existencia de atrasos
     */
    public boolean verificaClienteAtrasos(String s)
    {
        boolean check = false;
        ArrayList<String> codigosSeguros = new ArrayList<String>();
        codigosSeguros = clientes.get(s).getSeguros();
        for(String code : codigosSeguros)
        {
            // Every code the client lists must be a key of segurosVendidos. The result is true if
            // at least one of those policies is unpaid.
            if( getPagoOuAtraso(code) == false )
                check = true;
        }
        return check;
    }

    /**
     * Cria um Novo seguro para venda tipo Saude
     * @param cod codigo do seguro
     * @param tit titular do seguro
     * @param precoAnual custo anual do seguro
     * @param agrav custo do agravamento deste seguro
     * @param seg Segurado do seguro
     * @param data Data de criação
     * @param pago flag de pago
     * @param forma forma de pagamento
     * @param claus Clausulas associadas ao seguro
     * @param idd Idade do segurado
     * @param condicao Condiçao de saude a que o seguro garante cobertura
     */
    public void criarNovoSeguroSaude(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, TreeMap<String, Clausula> claus, int idd, String condicao)
    {
        // The data argument is not used. The policy is stamped with this store's own date. An
        // existing policy with the same code is replaced, so checkCodeSel can be checked first.
        segurosVenda.put(cod, new Saude(cod, tit, precoAnual, agrav, seg, this.data, pago, forma, claus, idd, condicao));
    }

     /**
     * Cria um Novo seguro para venda tipo Saude. Versao sem varival clausulas
     * @param cod codigo do seguro
     * @param tit titular do seguro
     * @param precoAnual custo anual do seguro
     * @param agrav custo do agravamento deste seguro
     * @param seg Segurado do seguro
     * @param data Data de criação
     * @param pago flag de pago
     * @param forma forma de pagamento
     * @param idd Idade do segurado
     * @param condicao Condiçao de saude a que o seguro garante cobertura
     */
    public void criarNovoSeguroSaude2(String cod, String tit, double precoAnual, double agrav, String seg, GregorianCalendar data, boolean pago, String forma, int idd, String condicao)
    {
        // Same as criarNovoSeguroSaude but with an empty clause map. The data argument is not used
        // here either.
        segurosVenda.put(cod, new Saude(cod, tit, precoAnual, agrav, seg, this.data, pago, forma, new TreeMap<String,Clausula>(), idd, condicao));
    }

    /**
     * Cria um novo seguro do tipo Veiculos de Passageiros
     * @param cod codigo do seguro
     * @param tit titular do seguro
     * @param precoAnual custo anual do seguro
     * @param agrav custo do agravamento deste seguro
     * @param seg Segurado do seguro
     * @param data Data de criação
     * @param pago flag de pago
     * @param forma forma de pagamento
     * @param claus Clausulas associadas ao seguro
     * @param capa capacidade em pessoas maxima do veiculo
     * @param ano Ano do veiculo
     * @param mar Marca do veiculo
     * @param mod Modelo do Veiculo
     * @param km KM percorridos pelo veiculo
     */
    public void criarNovoSeguroPassageiros(String cod,String tit,double precoAnual,double agrav,String seg,GregorianCalendar data,boolean pago,String forma,TreeMap<String, Clausula> claus,int capa,int ano,String mar, String mod, int km)
    {
        // The data argument is not used, and an existing entry under cod is replaced.
        segurosVenda.put(cod,new VeiculosPassageiros(cod, tit, precoAnual, agrav,seg, this.data, pago,forma,claus,capa, ano, mar, mod, km));
    }

    /**
     * Cria um novo seguro do tipo Veiculos de Passageiros. Versao sem varival clausulas
     * @param cod codigo do seguro
     * @param tit titular do seguro
     * @param precoAnual custo anual do seguro
     * @param agrav custo do agravamento deste seguro
     * @param seg Segurado do seguro
     * @param data Data de criação
     * @param pago flag de pago
     * @param forma forma de pagamento
     * @param capa capacidade em pessoas maxima do veiculo
     * @param ano Ano do veiculo
     * @param mar Marca do veiculo
     * @param mod Modelo do Veiculo
     * @param km KM percorridos pelo veiculo
     */
    public void criarNovoSeguroPassageiros2(String cod,String tit,double precoAnual,double agrav,String seg,GregorianCalendar data,boolean pago,String forma,int capa,int ano,String mar, String mod, int km)
    {
        // Empty clause map. The data argument is not used, and an existing entry under cod is
        // replaced.
        segurosVenda.put(cod,new VeiculosPassageiros(cod, tit, precoAnual, agrav,seg, this.data, pago,forma,new TreeMap<String, Clausula>(), capa, ano, mar, mod, km));
    }

     /**
     * Cria um novo seguro do tipo Seguro por Transporte de Cargas
     * @param cod codigo do seguro
     * @param tit titular do seguro
     * @param precoAnual custo anual do seguro
     * @param agrav custo do agravamento deste seguro
     * @param seg Segurado do seguro
     * @param data Data de criação
     * @param pago flag de pago
     * @param forma forma de pagamento
     * @param claus Clausulas associadas ao seguro
     * @param capa Capacidade em toneladas do veiculo
     * @param ano Ano do veiculo
     * @param mar Marca do veiculo
     * @param mod Modelo do Veiculo
     * @param km KM percorridos pelo veiculo
     * @param matricula Matricula do veiculo
     * @param dono Dono do veiculo
     */
    public void criarNovoSeguroCargas(String cod,String tit,double precoAnual,double agrav,String seg,GregorianCalendar data,boolean pago,String forma,TreeMap<String, Clausula> claus,double capa,int ano,String mar, String mod, int km, String matricula, String dono)
    {
        // The data argument is not used, and an existing entry under cod is replaced.
        segurosVenda.put(cod,new STCargas(cod, tit, precoAnual, agrav,seg, this.data, pago,forma,claus,capa, ano, mar, mod, km, matricula, dono));
    }

    /**
     * Cria um novo seguro do tipo Seguro por Transporte de Cargas. Versao sem varival clausulas
     * @param cod codigo do seguro
     * @param tit titular do seguro
     * @param precoAnual custo anual do seguro
     * @param agrav custo do agravamento deste seguro
     * @param seg Segurado do seguro
     * @param data Data de criação
     * @param pago flag de pago
     * @param forma forma de pagamento
     * @param capa Capacidade em toneladas do veiculo
     * @param ano Ano do veiculo
     * @param mar Marca do veiculo
     * @param mod Modelo do Veiculo
     * @param km KM percorridos pelo veiculo
     * @param matricula Matricula do veiculo
     * @param dono Dono do veiculo
     */
    public void criarNovoSeguroCargas2(String cod,String tit,double precoAnual,double agrav,String seg,GregorianCalendar data,boolean pago,String forma,double capa,int ano,String mar, String mod, int km, String matricula, String dono)
    {
        // Empty clause map. The data argument is not used, and an existing entry under cod is
        // replaced.
        segurosVenda.put(cod,new STCargas(cod, tit, precoAnual, agrav,seg, this.data, pago,forma,new TreeMap<String, Clausula>(),capa, ano, mar, mod, km, matricula, dono));
    }

    /**
     * Cria um novo seguro do tipo Seguro por Transporte Público
     * @param cod codigo do seguro
     * @param tit titular do seguro
     * @param precoAnual custo anual do seguro
     * @param agrav custo do agravamento deste seguro
     * @param seg Segurado do seguro
     * @param data Data de criação
     * @param pago flag de pago
     * @param forma forma de pagamento
     * @param claus Clausulas associadas ao seguro
     * @param capa Numero de lugares do veiculo
     * @param ano Ano do veiculo
     * @param mar Marca do veiculo
     * @param mod Modelo do Veiculo
     * @param km KM percorridos pelo veiculo
     * @param matricula Matricula do veiculo
     * @param dono Dono do veiculo
     */
    public void criarNovoSeguroSTPublico(String cod,String tit,double precoAnual,double agrav,String seg,GregorianCalendar data,boolean pago,String forma,TreeMap<String, Clausula> claus,int capa,int ano,String mar, String mod, int km, String matricula, String dono)
    {
        // The data argument is not used, and an existing entry under cod is replaced.
        segurosVenda.put(cod,new STPublico(cod, tit, precoAnual, agrav,seg, this.data, pago,forma,claus,capa, ano, mar, mod, km, matricula, dono));
    }


    /**
     * Cria um novo seguro do tipo Seguro por Transporte Público. Versao sem varival clausulas
     * @param cod codigo do seguro
     * @param tit titular do seguro
     * @param precoAnual custo anual do seguro
     * @param agrav custo do agravamento deste seguro
     * @param seg Segurado do seguro
     * @param data Data de criação
     * @param pago flag de pago
     * @param forma forma de pagamento
     * @param capa Numero de lugares do veiculo
     * @param ano Ano do veiculo
     * @param mar Marca do veiculo
     * @param mod Modelo do Veiculo
     * @param km KM percorridos pelo veiculo
     * @param matricula Matricula do veiculo
     * @param dono Dono do veiculo
     */
    public void criarNovoSeguroSTPublico2(String cod,String tit,double precoAnual,double agrav,String seg,GregorianCalendar data,boolean pago,String forma,int capa,int ano,String mar, String mod, int km,String matricula, String dono)
    {
        // Empty clause map. The data argument is not used, and an existing entry under cod is
        // replaced.
        segurosVenda.put(cod,new STPublico(cod, tit, precoAnual, agrav,seg, this.data, pago,forma,new TreeMap<String, Clausula>(),capa, ano, mar, mod, km, matricula, dono));
    }

    /**
     * Cria um novo seguro do tipo Seguro Habitacao
     * @param cod codigo do seguro
     * @param tit titular do seguro
     * @param precoAnual custo anual do seguro
     * @param agrav custo do agravamento deste seguro
     * @param seg Segurado do seguro
     * @param data Data de criação
     * @param pago flag de pago
     * @param forma forma de pagamento
     * @param claus Clausulas associadas ao seguro
     * @param tipo Tipo de Habitaçao
     * @param endereco Endereço da Habitaçao
     * @param valor Valor Habitaçao
     */
    public void criarNovoSeguroHabitacao(String cod,String tit,double precoAnual,double agrav,String seg,GregorianCalendar data,boolean pago,String forma,TreeMap<String, Clausula> claus,String tipo, String endereco, double valor)
    {
        // The data argument is not used, and an existing entry under cod is replaced.
        segurosVenda.put(cod,new Habitacao(cod, tit, precoAnual, agrav,seg, this.data, pago,forma,claus,tipo,endereco,valor));
    }

    /**
     * Cria um novo seguro do tipo Seguro Habitacao. Versao sem varival clausulas
     * @param cod codigo do seguro
     * @param tit titular do seguro
     * @param precoAnual custo anual do seguro
     * @param agrav custo do agravamento deste seguro
     * @param seg Segurado do seguro
     * @param data Data de criação
     * @param pago flag de pago
     * @param forma forma de pagamento
     * @param tipo Tipo de Habitaçao
     * @param endereco Endereço da Habitaçao
     * @param valor Valor Habitaçao
     */
    public void criarNovoSeguroHabitacao2(String cod,String tit,double precoAnual,double agrav,String seg,GregorianCalendar data,boolean pago,String forma,String tipo, String endereco, double valor)
    {
        // Empty clause map. The data argument is not used, and an existing entry under cod is
        // replaced.
        segurosVenda.put(cod,new Habitacao(cod, tit, precoAnual, agrav,seg, this.data, pago,forma,new TreeMap<String, Clausula>(),tipo,endereco,valor));
    }

    /**
     * Cria um novo seguro do tipo Seguro Habitacao Com Recheio
     * @param cod codigo do seguro
     * @param tit titular do seguro
     * @param precoAnual custo anual do seguro
     * @param agrav custo do agravamento deste seguro
     * @param seg Segurado do seguro
     * @param data Data de criação
     * @param pago flag de pago
     * @param forma forma de pagamento
     * @param claus Clausulas associadas ao seguro
     * @param tipo Tipo de Habitaçao
     * @param endereco Endereço da Habitaçao
     * @param valor Valor Habitaçao
     * @param recheio Valor do recheio seguro
     */
    public void criarNovoSeguroHabitacaoRecheio(String cod,String tit,double precoAnual,double agrav,String seg,GregorianCalendar data,boolean pago,String forma,TreeMap<String, Clausula> claus,String tipo, String endereco, double valor, String recheio)
    {
        // The data argument is not used, and an existing entry under cod is replaced.
        segurosVenda.put(cod,new HabitacaoRecheio(cod, tit, precoAnual, agrav,seg, this.data, pago,forma,claus,tipo,endereco,valor,recheio));
    }

    /**
     * Cria um novo seguro do tipo Seguro Habitacao Com Recheio. Versao sem varival clausulas
     * @param cod codigo do seguro
     * @param tit titular do seguro
     * @param precoAnual custo anual do seguro
     * @param agrav custo do agravamento deste seguro
     * @param seg Segurado do seguro
     * @param data Data de criação
     * @param pago flag de pago
     * @param forma forma de pagamento
     * @param tipo Tipo de Habitaçao
     * @param endereco Endereço da Habitaçao
     * @param valor Valor Habitaçao
     * @param recheio Valor do recheio seguro
     */
    public void criarNovoSeguroHabitacaoRecheio2(String cod,String tit,double precoAnual,double agrav,String seg,GregorianCalendar data,boolean pago,String forma,String tipo, String endereco, double valor, String recheio)
    {
        // Empty clause map. The data argument is not used, and an existing entry under cod is
        // replaced.
        segurosVenda.put(cod,new HabitacaoRecheio(cod, tit, precoAnual, agrav,seg, this.data, pago,forma,new TreeMap<String, Clausula>(),tipo,endereco,valor,recheio));
    }

    /**
     * Remove o cliente do registo de clientes caso este não tenha seguros
     * @param s codigo do cliente para remover
     */
    public void removerClienteSemSeguros(String s)
    {
        // Precondition: s is a registered client. A client with any policy code is kept.
        if ( clientes.get(s).getSeguros().size() == 0 )
            removeCliente(s);
    }

    /**
     * Remove um determinado seguro do registo de um cliente
     * @param codCliente codigo do cliente de onde se pretende remover o seguro
     * @param codSeguro codigo do seguro para remover
     */
    public void removerSeguroCliente(String codCliente, String codSeguro)
    {
        // Works on a clone and re-inserts it under cliente.getCodigo(), so the stored client only
        // changes once the code is removed. Precondition: codCliente is a client and codSeguro is
        // a sold policy.
        Cliente cliente = clientes.get(codCliente).clone();

        clientes.remove(codCliente);
        cliente.removeCodigoSeguro(codSeguro);
        clientes.put(cliente.getCodigo(), cliente);

        // The policy goes back to the for-sale map with the titular "Sem Titular" and keeps its
        // code. removerSeguroSemTitular can later drop it from there.
        Seguro s = segurosVendidos.get(codSeguro).clone();

        s.setTitular("Sem Titular");
        segurosVenda.put(codSeguro, s);
        segurosVendidos.remove(codSeguro);
    }

    /**
     * Encontra e retorna o codigo do titular do seguro de segurosVendidos mais caro
     * @return O codigo do titular do seguro mais caro
     */
    public String getTitularSeguroMaisCaro()
    {
        double maior = 0;
        String codCliente = "a determinar";

        for(Seguro s : segurosVendidos.values())
        {
            // Because the test is >=, the last policy in key order wins a tie. With no sold
            // policies, or none priced above zero, the result stays "a determinar".
            if ( s.getPrecoAnual() >= maior )
                {
                    maior = s.getPrecoAnual();
                    codCliente = s.getTitular();
                }
        }

        return codCliente;
    }

    /**
     * Encontra e retorna o codigo e o nome do titular do seguro de segurosVendidos mais caro
     * @return Cadeia de Carateres com o codigo e nome do titular do seguro mais caro
     */
    public String getTitularSeguroMaisCaro2()
    {
        String cod = getTitularSeguroMaisCaro();
        // When the code is not a registered client, as with "a determinar", only the code is
        // returned, without a name.
        String result = clientes.containsKey(cod) ? cod + "\t\t" + clientes.get(cod).getNome() : cod;
        return result;
    }

    /**
     * Retorna a ficha formatada do cliente com o código passado como parâmetro
     * @param codCliente codigo do cliente para retornar a ficha
     * @return Ficha formatada do cliente com o codigo passado como parâmetro
     */
    public String getFichaCliente(String codCliente)
    {
        // Precondition: codCliente is a registered client.
        return clientes.get(codCliente).toString();
    }

    /**
     * Averigua se a empresa ganhou ou perdeu clientes neste ano do GregorianCalendar passado
     * @param cal ano a verificar
     * @return false se perdeu clientes, true se ganhou
     */
    public boolean aGanharOuPerderClientes(GregorianCalendar cal)
    {
        // Date.getYear gives the year minus 1900. Both the argument and every start date use that
        // same offset, so the comparison still holds.
        Date d = cal.getTime();
        int ano = d.getYear();

        boolean result;
        result = false;

        int anoAntes = ano - 1;
        int segurosAgora = 0, segurosAnoAnterior = 0;

        for( Seguro s : segurosVendidos.values() )
        {
            int anoSeguro = s.getDataInicio().getTime().getYear();

            if(anoSeguro == ano)
                segurosAgora++;
            else
                if(anoSeguro == anoAntes)
                   segurosAnoAnterior++;

        }

        // Only a strict increase counts as gaining. Equal counts, including zero against zero,
        // give false. Policies started in any other year are ignored.
        if(segurosAgora > segurosAnoAnterior)
            result = true;
        else
            result = false;

        return result;
    }

    /**
     * Método auxiliar para modificar uma string com o nome da classe do seguro
     * @param texto nome da classe da classe do seguro
     * @return String com o nome reduzido e legivel da classe
     */
    public String metodoAux(String texto)
    {
        String n = "";
        char [] x = texto.toCharArray();
        // Keeps only the characters after the last '.', so "class rennobex.Saude" becomes "Saude".
        // With no '.', lastIndexOf is -1 and the whole text is kept.
        for(int i = 0; i < x.length; i++)
            if(i > texto.lastIndexOf('.') )
                n += x[i];

        return n;
    }

    /**
     * Retorna um ArrayList com o tipo de seguros existentes
     * @return ArrayList com o tipo de seguros existentes
     */
    public ArrayList<String> getColeccaoSeguros()
    {
        ArrayList<String> aux = new ArrayList<String>();
        String x = null;
        for(Seguro s : segurosVendidos.values())
        {
            // Sold policy types are listed first, then any type seen only among policies for sale.
            // Each type appears once.
            x = metodoAux(s.getClass().toString());

            if( !aux.contains(x))
            {
                aux.add(x);
            }
        }

       for(Seguro s : segurosVenda.values())
        {
            x = metodoAux(s.getClass().toString());

            if( !aux.contains(x) )
            {
                aux.add(x);
            }
        }

        return aux;
    }

     /**
     * Retorna um ArrayList com os codigos dos Clientes que tem seguros de um determinado tipo
     * @param tipo tipo dos seguros que os clientes têm
     * @return ArrayList com os codigos dos Clientes que tem seguros de um determinado tipo
     */
    public ArrayList<String> getCodigosClientesTipoSeguro(String tipo)
    {
        ArrayList<String> aux = new ArrayList<String>();
        String coisa;
        for(Seguro s : segurosVendidos.values())
        {
            coisa = metodoAux(s.getClass().toString());
            // tipo must equal the short class name from metodoAux. A HabitacaoRecheio policy
            // therefore does not match "Habitacao". Each titular is listed once, in the key order
            // of the sold policies.
            if( (coisa.equals(tipo)) && (!aux.contains(s.getTitular())) )
                aux.add(s.getTitular());
        }

        return aux;
    }

    /**
     * Cria um novo cliente e adiciona ao registo
     * @param codigo Codigo do cliente
     * @param nome Nome do cliente
     * @param morada Morada do cliente
     * @param bi BI do cliente
     * @param nif NIF do cliente
     * @param seguros Codigos dos seguros que este cliente tem
     */
    public void criarNovoCliente(String codigo, String nome, String morada, String bi, String nif, ArrayList<String> seguros)
    {
        Cliente c = new Cliente(codigo,nome,morada,bi,nif,seguros);
        this.addCliente(c);
    }

     /**
     * Adiciona Um Codigo de Seguro ao registo de um cliente
     * @param codCli codigo do Cliente onde se pretende inserir o codigo do seguro
     * @param codSeg codigo do seguro a inserir
     */
    public void adicionarCodigoSeguroCliente(String codCli,String codSeg)
    {
        ArrayList<String> aux = new ArrayList<String>();
        // The clone is changed and then stored through addCliente, which clones it again. A code
        // already in the list is added a second time.
        Cliente c = clientes.get(codCli).clone();
        this.removeCliente(codCli);
        aux = c.getSeguros();
        aux.add(codSeg);
        c.setseguros(aux);
        this.addCliente(c);
    }

    /**
     * Retorna total de clientes registados
     * @return Total de clientes registados
     */
    public int getTotalClientes()
    {
        return this.clientes.size();
    }

    /**
     * Retorna o total de dinheiro recebido neste ano
     * @return Total de dinheiro recebido neste ano
     */
    public double getTotalRecebido()
    {
        double total = 0;

        // This total and getTotalReceber split the sold policies by the pago flag. Prices 100 paid
        // and 50 unpaid give 100 here and 50 there.
        for ( Seguro s : segurosVendidos.values() )
            if ( this.getPagoOuAtraso(s.getCodigo()) != false )
                   total += s.getPrecoAnual();

        return total;
    }

    /**
     * Retorna o total de valor a receber neste ano
     * @return Total de valor a receber neste ano
     */
    public double getTotalReceber()
    {
        double total = 0;

        // The complement of getTotalRecebido. Together they sum precoAnual over all sold policies.
        for ( Seguro s : segurosVendidos.values() )
            if ( this.getPagoOuAtraso(s.getCodigo()) == false )
                   total += s.getPrecoAnual();

        return total;
    }

    /**
     * Retorna o tipo de uma clausula
     * @param codClaus Codigo da clausula
     * @return Tipo de uma clausula
     */
    public String getTipoClausula(String codClaus)
    {
        return assoc.get(codClaus);
    }

    /**
     * adiciona uma associaçao entre um tipo de seguro e uma clausula
     * @param codCla codigo da clausula
     * @param tipo tipo de seguro onde poderá ser utilizada a clausula
     */
    public void adicionaTipoDeClausula(String codCla,String tipo)
    {
        assoc.put(codCla, tipo);
    }

    /**
     * Adiciona uma clausula ao registo de clausulas
     * @param codigo Codigo da clausula
     * @param desc Descrição textual da clausula
     * @param acres Quanto acresce ao preço
     * @param tipo Tipo de seguro onde poderá ser utilizada
     */
    public void adicionaClausula(String codigo,String desc, double acres, String tipo)
    {
        Clausula c = new Clausula(codigo,desc,acres);
        // Both maps are keyed by the clause code, so reusing a code replaces the clause and its
        // single type.
        assoc.put(codigo,tipo);
        clausulas.put(codigo,c);
    }

    /**
     * Elimina uma clausula por completo e todas as suas associações a tipos
     * @param cod codigo da clausula
     */
    public void removeClausula(String cod)
    {
        // Policies that already hold this clause keep their copies. clausulaTemSeguro tells
        // whether any do.
        clausulas.remove(cod);
        assoc.remove(cod);
    }

    /**
     * Retorna a informação sobre um determinado cliente em forma de array
     * @param cod código do cliente
     * @return Informação sobre um determinado cliente em forma de array
     */
    public ArrayList<String> getInfoCliente(String cod)
    {
        Cliente c = clientes.get(cod);
        ArrayList<String> aux = new ArrayList<String>();
        // The fixed positions are code, name, morada, BI and NIF, for callers that read by index.
        aux.add(0,c.getCodigo());
        aux.add(1,c.getNome());
        aux.add(2,c.getMorada());
        aux.add(3,c.getBI());
        aux.add(4,c.getNIF());
        return aux;
    }

    /**
     * Retorna os seguros de um determinado cliente
     * @param codCli codigo do cliente
     * @return ArrayList Com os seguros de um determinado cliente
     */
    public ArrayList<Object[]> getSegurosCliente(String codCli)
    {
        ArrayList<Object[]> aux = new ArrayList<Object[]>();
        Date d;
        String cl;
        // Each row is code, annual price, start Date, pago and the clause codes. Clause codes are
        // joined as " - A - B", or "" when there are none.
        for(String codSeg : clientes.get(codCli).getSeguros())
        {
            Seguro seg = segurosVendidos.get(codSeg);
            d = seg.getDataInicio().getTime();
            cl = "";
            // Clause codes come in the key order of the policy's clause map.
            for(String codClausula : seg.getClausulas().keySet())
                cl += " - " + codClausula;

            aux.add(new Object[] {seg.getCodigo(), seg.getPrecoAnual() , d , seg.getPago(), cl});
        }
        return aux;
    }

    /**
     * Retorna a informação do menu de seguros
     * @return Informação do menu de seguros
     */
    public String getInfoMenuSeguros()
    {
        String info = "";
        info = "Seguros Para Venda:  " + segurosVenda.size() +
               "                              Seguros Em Vigor:  " + segurosVendidos.size();
        return info;
    }

    /**
     * Retorna um ArrayList com as clausulas de um determinado tipo
     * @param tipo tipo de onde se pretende saber as Clausulas associadas
     * @return ArrayList com as clausulas de um determinado tipo
     */
    public ArrayList<Object[]> getClausulasPorTipo(String tipo)
    {
        ArrayList<Object[]> aux = new ArrayList<Object[]>();

        // Every assoc key must also be a key of clausulas. Rows come in clause-code order.
        for(String s : assoc.keySet())
            if( assoc.get(s).equals(tipo) )
               {
                   Clausula c = clausulas.get(s);
                   aux.add( new Object[] {c.getCodigo(), c.getTXT() , c.getAcrescento() , tipo});
               }

        return aux;
    }

    /**
     * Retorna um ArrayList com os Clientes que tem seguros de um determinado tipo
     * @param tipo tipo de seguro
     * @return ArrayList com os Clientes que tem seguros de um determinado tipo
     */
    public ArrayList<Object[]> getClientesPorTipo(String tipo)
    {
        ArrayList<Object[]> resultado = new ArrayList<Object[]>();

        for(Cliente c : clientes.values())
        {
            // A client is added once per matching policy, so one client may appear in several
            // rows. Every code a client lists must be a key of segurosVendidos.
            for(String s : c.getSeguros())
                if( metodoAux( segurosVendidos.get(s).getClass().toString() ).equals(tipo) )
                   {
                       Object[] obj = {c.getCodigo(),c.getNome(),c.getMorada(),c.getBI(),c.getNIF(),tipo};
                       resultado.add(obj);
                   }
        }

        return resultado;
    }

    /**
     * Averigua se os seguros do cliente passado como parametro estão todos pagos
     * @param codCli codigo do cliente
     * @return Se os seguros deste Cliente estão todos pagos
     */
    public boolean segurosAtraso(String codCli)
    {
       // Returns true when every policy is paid, including for a client with no policies. It stops
       // at the first unpaid one.
       boolean result = true;
       Cliente c = clientes.get(codCli).clone();
       ArrayList<String> aux = c.getSeguros();

       for(String codSeg : aux)
           if( segurosVendidos.get(codSeg).getPago() == false )
               return false;

       return result;
    }

    /**
     * Retorna um ArrayList com os dados dos seguros ainda para venda
     * @return ArrayList com os dados dos seguros ainda para venda
     */
    public ArrayList<Object[]> getTabelaSegurosParaVenda()
    {
        ArrayList<Object[]> aux = new ArrayList<Object[]>();
        Object [] o;
        String coisa;

        for(Seguro s : segurosVenda.values())
            {
                coisa = metodoAux(s.getClass().toString());
                // The last column is the short class name from metodoAux.
                o = new Object[] {s.getCodigo(),s.getPrecoAnual(),s.getAgravamento(),s.getSegurado(),coisa};
                aux.add(o);
            }

        return aux;
    }

    /**
     * Adiciona um seguro para venda ao registo de um cliente
     * @param codCli codigo do cliente
     * @param codSeg codigo do seguro a aidicionar
     */
    public void adicionaSeguroCliente(String codCli, String codSeg)
    {
        // The same Seguro object moves from the for-sale map to the sold map, keeping its key. The
        // start date is a clone of the store date, so a later avancarAno does not shift it.
        // Precondition: codSeg is for sale and codCli is a registered client.
        Seguro s = segurosVenda.get(codSeg);
        s.setTitular(codCli);
        s.setDataInicio((GregorianCalendar) this.getData().clone());

        segurosVenda.remove(codSeg);
        segurosVendidos.put(codSeg,s);
        Cliente c = clientes.get(codCli);
        clientes.remove(codCli);
        c.addCodigoSeguro(codSeg);

        clientes.put(codCli,c);
    }

     /**
     * Retorna um ArrayList com os dados de todos os seguros presentes no registo de seguros
     * @return ArrayList com os dados de todos os seguros presentes no registo de seguros
     */
    public ArrayList<Object[]> getTabelaSegurosConsultar()
    {
        ArrayList<Object[]> aux = new ArrayList<Object[]>();
        Object [] o;
        String coisa;

        for(Seguro s : segurosVenda.values())
            {
                coisa = metodoAux(s.getClass().toString());
                // Policies for sale have no start date, so the date column holds "Por Iniciar".
                o = new Object[] {s.getCodigo(),s.getTitular(),s.getPrecoAnual(),s.getAgravamento(),s.getSegurado(),"Por Iniciar",s.getPago(),coisa};
                aux.add(o);
            }

        for(Seguro s : segurosVendidos.values())
            {
                coisa = metodoAux(s.getClass().toString());
                Date d = s.getDataInicio().getTime();
                // Sold policies show the start date through Date.toString.
                o = new Object[] {s.getCodigo(),s.getTitular(),s.getPrecoAnual(),s.getAgravamento(),s.getSegurado(),d.toString(),s.getPago(),coisa};
                aux.add(o);
            }

        return aux;
    }

     /**
     * Altera os dados de um determinado seguro por parte do utilizador
     * @param codigo codigo do seguro
     * @param preco novo preco do seguro
     * @param agravamento novo agravamento do seguro
     * @param descricao nova descricao do segurado no seguro
     */
    public void alterarSeguro(String codigo, double preco, double agravamento, String descricao)
    {
        // The edit applies to whichever map holds the code, and to both if both do. The policy is
        // re-inserted under its own code.
        if( segurosVendidos.containsKey(codigo) )
            {
               Seguro s = segurosVendidos.get(codigo);
               s.setAgravamento(agravamento);
               s.setPrecoAnual(preco);
               s.setSegurado(descricao);
               segurosVendidos.remove(codigo);
               segurosVendidos.put(s.getCodigo(),s);
            }

        if( segurosVenda.containsKey(codigo) )
            {
               Seguro s = segurosVenda.get(codigo);
               s.setAgravamento(agravamento);
               s.setPrecoAnual(preco);
               s.setSegurado(descricao);
               segurosVenda.remove(codigo);
               segurosVenda.put(s.getCodigo(),s);
            }
    }

    /**
     * Remove um seguro Disponivel para venda mas cujo titular é inexistente
     * @param cod codigo do seguro a remover
     */
    public void removerSeguroSemTitular(String cod)
    {
        segurosVenda.remove(cod);
    }

    /**
     * Retorna um ArrayList para preenchimento da comboBox com os seguros de um cliente
     * @param codCli codigo do cliente
     * @return ArrayList para preenchimento da comboBox com os seguros de um cliente
     */
    public ArrayList<String> getSegurosCombo(String codCli)
    {
        // A new list, so changes made by the caller do not reach the client.
        ArrayList<String> aux = new ArrayList<>();

        for(String s : clientes.get(codCli).getSeguros())
            aux.add(s);

        return aux;
    }

    /**
     * Retorna um ArrayList para preenchimento da comboBox com as clausulas de um seguro
     * @param codSeg codigo do seguro
     * @return ArrayList para preenchimento da comboBox com as clausulas de um seguro
     */
    public ArrayList<String> getClausulasCombo(String codSeg)
    {
        ArrayList<String> aux = new ArrayList<String>();

        // Codes from a policy for sale come first. A code present in both maps contributes both
        // lists.
        if ( segurosVenda.containsKey(codSeg) && segurosVenda.get(codSeg).getClausulas().size() > 0)
            for(String s : segurosVenda.get(codSeg).getClausulas().keySet())
                aux.add(s);

        if ( segurosVendidos.containsKey(codSeg) )
            for(String s : segurosVendidos.get(codSeg).getClausulas().keySet())
            aux.add(s);

        return aux;
    }

    /**
     * Retorna um ArrayList com os dados de todos os seguros (para venda e vendidos) e também das clausulas de cada seguro
     * @return ArrayList com os dados de todos os seguros e também das clausulas de cada seguro
     */
    public ArrayList<Object[]> getTabelaAddClausulas()
    {
        ArrayList<Object[]> aux = new ArrayList<Object[]>();
        Object [] o;
        String coisa;

        for(Seguro s : segurosVenda.values())
            {
                coisa = "";
                for(String str : s.getClausulas().keySet())
                    coisa += " - " + str;

                // No type column here. The clause codes use the same " - A" joining as
                // getSegurosCliente.
                o = new Object[] {s.getCodigo(),s.getPrecoAnual(),s.getAgravamento(),s.getSegurado(),coisa};
                aux.add(o);
            }

        for(Seguro s : segurosVendidos.values())
            {
                coisa = "";
                for(String str : s.getClausulas().keySet())
                    coisa += " - " + str;

                o = new Object[] {s.getCodigo(),s.getPrecoAnual(),s.getAgravamento(),s.getSegurado(),coisa};
                aux.add(o);
            }

        return aux;
    }

    /**
     *  Remove uma clausula de um determinado seguro
     * @param codSeg codigo do seguro
     * @param codCla codigo da clausula
     */
    public void removerClausulaSeguro(String codSeg, String codCla)
    {
        // The clause is removed in whichever map holds the policy. A missing policy or clause
        // leaves everything as it was.
        if ( segurosVenda.containsKey(codSeg))
            {
                Seguro s = segurosVenda.get(codSeg);
                segurosVenda.remove(codSeg);
                s.removerClausula(codCla);
                segurosVenda.put(codSeg,s);
            }

        if ( segurosVendidos.containsKey(codSeg))
            {
                Seguro s = segurosVendidos.get(codSeg);
                segurosVendidos.remove(codSeg);
                s.removerClausula(codCla);
                segurosVendidos.put(codSeg,s);
            }
    }

    /**
     * adiciona uma clausula a um determinado seguro
     * @param codSeg codigo do seguro
     * @param codCla codigo da clausula
     */
    public void adicionarClausulaSeguro(String codSeg,String codCla)
    {
        if ( segurosVenda.containsKey(codSeg)){
            Seguro s = segurosVenda.get(codSeg).clone();
            segurosVenda.remove(codSeg);
            // Precondition: codCla exists in clausulas. The policy gets its own clone, so later
            // changes to the registry clause do not reach it. A clause the policy already has is
            // not added twice.
            Clausula c = clausulas.get(codCla).clone();
            if( !s.getClausulas().containsKey(codCla) )
                s.adicionaClausula(c);

            segurosVenda.put(codSeg,s);
        }

        if ( segurosVendidos.containsKey(codSeg))
            {
                   // Same steps as for a policy for sale. A code present in neither map leaves
                   // both maps unchanged.
                   Seguro s = segurosVendidos.get(codSeg).clone();
                   segurosVendidos.remove(codSeg);
                   Clausula c = clausulas.get(codCla).clone();
                   if( !s.getClausulas().containsKey(codCla) )
                       s.adicionaClausula(c);

                   segurosVendidos.put(codSeg,s);

            }

    }

    /**
     * Retorna o tipo de um determinado seguro
     * @param codSeg codigo do seguro
     * @return Tipo de um determinado seguro
     */
    public String getTipoSeguro(String codSeg)
    {
        String res = "";
        // Gives "" for an unknown code. When a code is in both maps, the sold policy's type wins
        // because it is checked last.
        if ( segurosVenda.containsKey(codSeg))
            res = metodoAux(segurosVenda.get(codSeg).getClass().toString());
        if ( segurosVendidos.containsKey(codSeg))
            res = metodoAux(segurosVendidos.get(codSeg).getClass().toString());

        return res;
    }

     /**
     * Marca um seguro como estando pago
     * @param codSeg codigo do seguro a alterar
     */
    public void pagarSeguro(String codSeg)
    {
        // Precondition: codSeg is a sold policy. The flag stays true until avancarAno resets it.
        Seguro s = segurosVendidos.get(codSeg);
        segurosVendidos.remove(codSeg);
        s.setPago(true);
        segurosVendidos.put(codSeg,s);
    }

     /**
     * Retorna um ArrayList com os dados dos seguros que se encontram devidamente pagos
     * @return ArrayList com os dados dos seguros que se encontram devidamente pagos
     */
    public ArrayList<Object[]> getSegurosPagos()
    {
        ArrayList<Object[]> aux = new ArrayList<Object[]>();
        Object [] o;
        String coisa;

        for(Seguro s : segurosVenda.values())
            if (s.getPago())
            {
                coisa = metodoAux(s.getClass().toString());
                o = new Object[] {s.getCodigo(),s.getTitular(),s.getPrecoAnual(),s.getAgravamento(),s.getSegurado(),"Por Iniciar",s.getPago(),coisa};
                aux.add(o);
            }

        for(Seguro s : segurosVendidos.values())
            if (s.getPago())
            {
                coisa = metodoAux(s.getClass().toString());
                o = new Object[] {s.getCodigo(),s.getTitular(),s.getPrecoAnual(),s.getAgravamento(),s.getSegurado(),"Por Iniciar",s.getPago(),coisa};
                aux.add(o);
            }

        return aux;
    }

     /**
     * Retorna um ArrayList com os dados dos seguros que se encontram por pagar
     * @return ArrayList com os dados dos seguros que se encontram por pagar
     */
    public ArrayList<Object[]> getSegurosNaoPagos()
    {
        ArrayList<Object[]> aux = new ArrayList<Object[]>();
        Object [] o;
        String coisa;

        for(Seguro s : segurosVenda.values())
            if (s.getPago() == false)
            {
                coisa = metodoAux(s.getClass().toString());
                o = new Object[] {s.getCodigo(),s.getTitular(),s.getPrecoAnual(),s.getAgravamento(),s.getSegurado(),"Por Iniciar",s.getPago(),coisa};
                aux.add(o);
            }

        for(Seguro s : segurosVendidos.values())
            if (s.getPago() == false)
            {
                coisa = metodoAux(s.getClass().toString());
                o = new Object[] {s.getCodigo(),s.getTitular(),s.getPrecoAnual(),s.getAgravamento(),s.getSegurado(),"Por Iniciar",s.getPago(),coisa};
                aux.add(o);
            }

        return aux;
    }

    /**
     * Agrava o preço de um seguro já vendido
     * @param codSeg codigo do seguro a atualizar 
     */
    public void agravarSeguro(String codSeg)
    {

        // Only sold policies are raised. A code that is only for sale, or unknown, leaves both
        // maps unchanged.
        if ( segurosVendidos.containsKey(codSeg))
            {
                   Seguro s = segurosVendidos.get(codSeg).clone();
                   segurosVendidos.remove(codSeg);
                   s.agravarSeguro();
                   segurosVendidos.put(codSeg,s);
            }

    }

    /**
     * Adiciona automaticamente algns seguros para efeitos de TEST
     */
    public void help()
    {
        // Seeds five default policies under fixed codes. A second call replaces them under the
        // same keys.
        VeiculosPassageiros v = new VeiculosPassageiros();
        STPublico st = new STPublico();
        STCargas sc = new STCargas();
        Habitacao h = new Habitacao();
        HabitacaoRecheio hr = new HabitacaoRecheio();
        st.setCodigo("STAAAAA");
        v.setCodigo("VAAAAA");
        sc.setCodigo("VAAAAAZ");
        h.setCodigo("VAAAAAZX");
        hr.setCodigo("VAAAAAY");
        segurosVenda.put(v.getCodigo(),v);
        segurosVenda.put(st.getCodigo(),st);
        segurosVenda.put(sc.getCodigo(),sc);
        segurosVenda.put(h.getCodigo(),h);
        segurosVenda.put(hr.getCodigo(),hr);
    }

    /**
     * Avança um Ano a data da Empresa
     * (Também marca o estado dos seguros como: Por Pagar)
     */
    public void avancarAno()
    {
        for(Seguro s : segurosVenda.values())
        s.setPago(false);

        for(Seguro s : segurosVendidos.values())
        s.setPago(false);

        // Every policy in both maps is marked unpaid before the year moves, so each year starts
        // with all premiums owed. Start dates already stored are copies and do not move with this
        // calendar.
        data.roll(GregorianCalendar.YEAR,true);
    }

    /**
     * Averigua se a clausula com o codigo passado por parâmetro já está associada a algum seguro
     * @param codCla codigo da clausula
     * @return existencia da clausula num ou mais seguros
     */
    public boolean clausulaTemSeguro(String codCla)
    {
        boolean result = false;

        // Returns at the first policy holding the clause. Sold policies are checked before those
        // for sale.
        for(Seguro s : segurosVendidos.values())
            if( s.getClausulas().containsKey(codCla) )
                return true;
        for(Seguro s : segurosVenda.values())
            if( s.getClausulas().containsKey(codCla) )
                return true;

        return result;
    }
    /**
     * Checka se um determinado codigo de seguro está presente nos registos de seguros
     * @param sel codigo do seguro
     * @return flag de existencia do seguro
     */
    public boolean checkCodeSel(String sel)
    {
        // True if the code is used in either map. The criarNovo methods overwrite without checking
        // this.
        return (segurosVenda.containsKey(sel) || segurosVendidos.containsKey(sel));
    }

    /**
     * Checka se um determinado codigo de clausula está presente no registo de clausulas
     * @param cla codigo da clausula
     * @return flag de existencia da clausula
     */
    public boolean checkCodeCla(String cla)
    {
        return (clausulas.containsKey(cla));
    }

    /**
     * Grava todos os dados do Gestor no ficheiro Dados.dat
     * @throws IOException Exceção pedida por causa dos outputs para ficheiro
     */
    public void gravarDados() throws IOException
    {
        // Serializes the whole object graph into Dados.dat in the working directory and replaces
        // any earlier file. Every reachable Seguro, Cliente and Clausula must be Serializable, or
        // writeObject throws. The stream is closed by try-with-resources.
        try (ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream("Dados.dat"))) {
            os.writeObject(this);
        }
    }

     /**
     * Clona um objeto gestor dados
     * @return Dados -> Gestor Dados a retornar igual ao atual
     */
    @Override
    public Dados clone()
    {
        // The getters deep-copy and the constructor clones each entry again, so the result is
        // fully independent of this store.
        return new Dados(getSegurosVenda(),getSegurosVendidos(),getClientes(), getClausulas(), getAssoc(), (GregorianCalendar) this.getData().clone());
    }

     /**
     * Retorna se este Gestor Dados é igual ao passado por parâmetro
     * @param d -> Objeto a comparar
     * @return Se são ou não iguais
     */
    @Override
    public boolean equals(Object d)
    {
        if (this == d) return true;
        if (d == null ) return false;
        if (this.getClass() != d.getClass()) return false;

        Dados dad = (Dados) d;
        // Every map is compared entry by entry, so this depends on equals in Seguro, Cliente and
        // Clausula.
        return (this.segurosVendidos.equals(dad.getSegurosVendidos()) &&
                this.segurosVenda.equals(dad.getSegurosVenda()) &&
                this.clausulas.equals(dad.getClausulas()) &&
                this.assoc.equals(dad.getAssoc()) &&
                this.clientes.equals(dad.getClientes()) &&
                this.data.equals(dad.getData()));
    }

    /**
     * Retorna em formato de String todos os dados presentes no Gestor
     * @return String com todos os dados do gestor
     */
    @Override
    public String toString()
    {
    	StringBuilder sb = new StringBuilder();
        sb.append("\n----------DADOS----------\n");
        sb.append("Data: ");
        // The date is printed both first and last in the dump.
        Date d = data.getTime();
        sb.append(d.toString());
        sb.append("\n---Clientes: ");

    	for ( Cliente c : clientes.values() )
        {
            sb.append("\n");
            sb.append(c.toString());
        }

        sb.append("\n-------------------------\n");
        sb.append("\n---SEGUROS PARA VENDA---\n");

        for ( Seguro s : segurosVenda.values() )
        {
            sb.append("\n");
            sb.append(s.toString());
        }

        sb.append("\n-------------------------\n");
        sb.append("\n-----SEGUROS VENDIDOS-----\n");

        for ( Seguro s : segurosVendidos.values() )
        {
            sb.append("\n");
            sb.append(s.toString());
        }

        sb.append("\n---CLAUSULAS PARA SEGUROS---\n");

        for ( Clausula s : clausulas.values() )
        {
            sb.append("\n");
            sb.append(s.toString());
        }

        sb.append("\n-------------------------\n");
        sb.append("\n---ASSOCIACOES:---\n");
        sb.append("\nCodigo de Clausula\tTipo de Seguro");

        for ( String s : assoc.keySet() )
        {
            
            sb.append("\n\t");
            sb.append(s);
            sb.append("\t\t\t\t");
            sb.append(assoc.get(s));
        }

        sb.append("\n-------------------------\n");
        sb.append("Data: ");
        sb.append(d.toString());
        sb.append("\n-----------FIM-----------\n");
        return sb.toString();
    }

    /**
     * Imprime para ficheiro texto todos os dados presentes no Gestor
     */
    public void escrevePrintWriter()
    {
    	PrintWriter pw = null;

        try {
            // The true flag opens DataPrint.txt in append mode, so each call adds a full dump
            // after the earlier ones.
            pw = new PrintWriter(new FileWriter
			("DataPrint.txt", true));
            pw.println(this.toString());
            pw.flush();
        }
        
	catch (IOException e) {
    	// An IOException is printed and swallowed, so the caller never sees that the write failed.
    	e.printStackTrace();
    	return;
		} 
	
	finally {
            if (pw != null)
            pw.close();
		}
    }
}
